/*
 * Keeps one shared lambda instance for a fixed label, so every composition that uses it receives
 * the same object rather than a new one.
 */
package badge

/** The badge's composable singletons: [buttonContent] is the "+" label of its button. */
object BadgeSingletons {
    @JvmField
    val buttonContent: Function3<A.T_2, R.p, Int, Unit> = { _, composer, _ ->
        O.t1_2.b(
            "+", null, k0.q_2.e, W5.k_2.r(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3462, 0, 131058,
        )
    }
}
