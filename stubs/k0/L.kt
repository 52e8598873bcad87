// Stand-in for Compose's SimpleGraphicsLayerModifier (shrunk k0.L): `D` is the layer block its content is placed with.
package k0

class L(@JvmField val D: Function1<*, *>)
