// Stand-in for foundation's DragEvent.DragStopped (shrunk y.w_2): `a` the release velocity, a packed Velocity.
package y

data class w_2(@JvmField val a: Long)
