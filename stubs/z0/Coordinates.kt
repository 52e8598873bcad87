// Stand-in for Compose UI's LayoutCoordinates (its shrunk class name is never written in the callers): a box of `size`
// (an IntSize) at `positionInWindow` (an Offset), of which the part inside `clip` (window coordinates; null: all of it)
// is visible. y(offset) is screenToLocal, the window standing for the screen.
package z0

class Coordinates(@JvmField val positionInWindow: Long, @JvmField val size: Long, @JvmField val clip: j0.d_2? = null) {
    fun y(offset: Long): Long =
        D3.g_2.e(j0.c_2.d(offset) - j0.c_2.d(positionInWindow), j0.c_2.e(offset) - j0.c_2.e(positionInWindow))
}
