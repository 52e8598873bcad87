// Stand-in for foundation's ScrollDraggableState (shrunk y.x0_2): `a` the scrolling logic its drags go to.
package y

class x0_2(@JvmField val a: A0_2)
