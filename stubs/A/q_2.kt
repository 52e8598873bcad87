// Stand-in for Compose's Box (shrunk A.q_2): `e` gives the Box measure policy (it names the recorded node), `a` is
// Box(modifier) with no content.
package A

object q_2 {
    private val policy = object {
        override fun toString() = "Box"
    }

    /**
     * Alignment and propagateMinConstraints are ignored here; Compose's Box policy uses both to
     * place its children.
     */
    @JvmStatic
    fun e(alignment: d0.b_2, propagateMinConstraints: Boolean): Any = policy

    @JvmStatic
    fun a(modifier: d0.q_2, composer: R.p, changed: Int) {
        composer.emit("Box", modifier)
    }
}
