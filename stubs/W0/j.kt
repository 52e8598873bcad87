// Stand-in for Compose's IntSize (shrunk W0.j), boxed: `a` packs width (high 32 bits) and height.
package W0

data class j(@JvmField val a: Long)
