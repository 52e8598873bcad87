// Stand-in for Compose's ComposedModifier helpers (shrunk d0.a): `d` materializes a modifier for a node.
package d0

object a {
    @JvmStatic
    fun d(composer: R.p, modifier: q_2): q_2 = modifier
}
