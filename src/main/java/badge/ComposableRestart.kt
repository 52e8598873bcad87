/*
 * Dispatches a restart by kind. Only kind 1 exists, and any other kind throws.
 */
package badge

import app.rewards.RewardHelpers

/** A restart lambda with no arguments but the changed flags; kind 1 recomposes RewardHelpers.placeholderImage. */
class ComposableRestart(private val changed: Int, private val kind: Int) : (R.p, Int) -> Unit {
    override fun invoke(composer: R.p, flags: Int) = when (kind) {
        // The flags argument is ignored. The changed value captured at construction is passed with
        // bit 0 set.
        1 -> RewardHelpers.placeholderImage(R.d_2.F(changed or 1), composer)
        else -> throw IllegalArgumentException("restart kind $kind")
    }
}
