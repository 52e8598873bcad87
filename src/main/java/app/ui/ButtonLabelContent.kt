/*
 * Renders a label from two states read at composition time: a text state and an alpha state.
 */
package app.ui

/** The generate button's label: the label state's text in white at the animated alpha. */
class ButtonLabelContent(private val label: R.c0_2, private val alpha: R.a1_2) : (A.T_2, R.p, Int) -> Unit {
    /**
     * Alpha is read as any Number and narrowed to Float. The label state must hold a String or the
     * cast throws.
     */
    override fun invoke(scope: A.T_2, composer: R.p, changed: Int) = O.t1_2.b(
        label.value as String, null, k0.q_2.b(k0.q_2.e, (alpha.value as Number).toFloat()), W5.k_2.r(22), null, null,
        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058,
    )
}
