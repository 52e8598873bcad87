// Stand-in for foundation's DragEvent.DragDelta (shrunk y.u_2): `a` the delta, a packed Offset.
package y

class u_2(@JvmField val a: Long)
