// Stand-in for the drag observer of a text field's selection handle (shrunk J.S_2, handleDragObserver): a drag starts at
// the middle of the handle's line; each move puts that end of the selection at the offset under the point dragged to.
package J

class S_2(private val manager: T_2, private val isStartHandle: Boolean) : F.f0_2 {
    private var x = 0f
    private var y = 0f

    override fun onStart(startPoint: Long) {
        val layout = manager.d?.layout?.b ?: return
        val offset = manager.handleOffset(isStartHandle).coerceIn(0, layout.text.length)
        val line = layout.lineForOffset(offset)
        x = layout.x(offset)
        y = (layout.d(line) + layout.b(line)) / 2
    }

    override fun onDrag(delta: Long) {
        val layout = manager.d?.layout?.b ?: return
        x += j0.c_2.d(delta)
        y += j0.c_2.e(delta)
        manager.select(isStartHandle, layout.offsetAt(D3.g_2.e(x, y)))
    }

    /**
     * Does nothing here, where Compose also clears the dragged handle and shows the toolbar again.
     */
    override fun onStop() = Unit
}
