// Stand-in for a merged restart lambda (shrunk C.v_2): kind 11 recomposes Canvas (RewardHelpers.drawWithContent).
package C

class v_2(private val modifier: d0.q_2, private val changed: Int, private val kind: Int, private val content: Function1<*, *>) : (R.p, Int) -> Unit {
    override fun invoke(composer: R.p, flags: Int) = when (kind) {
        11 -> app.rewards.RewardHelpers.drawWithContent(modifier, content, composer, R.d_2.F(changed or 1))
        else -> throw IllegalArgumentException("restart kind $kind")
    }
}
