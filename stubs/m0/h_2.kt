// Stand-in for Compose's Stroke draw style (shrunk m0.h_2): width, miter, cap, join; mask marks defaulted arguments.
package m0

class h_2(@JvmField val width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    override fun toString() = "Stroke($width)"
}
