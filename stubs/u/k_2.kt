// Stand-in for AnimatedContentTransitionScopeImpl (shrunk u.k_2): `d` maps each content state to the state holding its
// measured size (W0.j); b(state) reads it.
package u

class k_2 {
    @JvmField val d = Sizes()

    class Sizes : LinkedHashMap<Any?, R.a1_2>() {
        fun b(key: Any?): R.a1_2? = get(key)
    }
}
