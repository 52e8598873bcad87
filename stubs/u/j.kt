// Stand-in for AnimatedContent's SizeModifier (shrunk u.j): `b` holds the SizeTransform (u.L) in use, or null.
package u

class j(@JvmField val b: R.a1_2)
