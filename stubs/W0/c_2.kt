// Stand-in for Compose's DensityImpl (shrunk W0.c_2): `a_4` density (pixels per dp), `b` font scale.
package W0

data class c_2(@JvmField val a_4: Float, @JvmField val b: Float)
