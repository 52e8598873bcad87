// Stand-in for AnimatedContent's SizeTransform (shrunk u.L): `a` clip, `b` the spec for a size change from one IntSize
// to another (null: the default spring).
package u

class L(@JvmField val a: Boolean, @JvmField val b: (W0.j, W0.j) -> Any?)
