// Stand-in for Material3's Shapes (shrunk O.Z0_2): `c` is the medium shape.
package O

class Z0_2(@JvmField val c: Any)
