// Stand-in for Compose's Rect (shrunk name j0.d_2): left a_4, top b, right c, bottom d.
package j0

data class d_2(@JvmField val a_4: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
