// Stand-in for Compose's Dp (shrunk W0.e_2): `a` is the value.
package W0

data class e_2(@JvmField val a: Float)
