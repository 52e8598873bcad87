// Stand-in for a merged restart lambda (shrunk F.C_2); `kind` picks the composable. Kind 2 recomposes
// RewardHelpers.backHandler with the same arguments.
package F

class C_2(private val enabled: Boolean, private val callback: Function2<*, *, *>, private val changed: Int, private val kind: Int) :
    (R.p, Int) -> Unit {
    override fun invoke(composer: R.p, flags: Int) {
        require(kind == 2) { "C_2 kind $kind" }
        app.rewards.RewardHelpers.backHandler(enabled, callback, composer, R.d_2.F(changed or 1))
    }
}
