// Stand-in for Compose's Rect (shrunk name j0.d_2): left a_4, top b, right c, bottom d.
package j0

data class d_2(@JvmField val a_4: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    /** translate(offset): moved by an Offset (x high 32 bits, y low, as float bits). */
    fun i(offset: Long): d_2 = j0.c_2.d(offset).let { x -> j0.c_2.e(offset).let { y -> d_2(a_4 + x, b + y, c + x, d + y) } }
}
