// Stand-in for Compose's BlockGraphicsLayerModifier (shrunk k0.l_2): `n` is the layer block its content is placed with.
package k0

class l_2(@JvmField var n: Function1<*, *>)
