// Stand-in for Compose's TextDragObserver (shrunk F.f0_2): onStart (also under its shrunk name `b`), onDrag, onStop
// and onCancel (a cancelled drag ends like a stopped one unless the observer says otherwise). Positions and deltas are
// packed Offsets.
package F

/**
 * Lacks the onDown and onUp that Compose's TextDragObserver also declares.
 */
interface f0_2 {
    fun onStart(startPoint: Long)

    fun onDrag(delta: Long)

    fun onStop()

    fun onCancel() = onStop()

    fun b(startPoint: Long) = onStart(startPoint)
}
