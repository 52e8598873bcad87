/*
 * Holds every argument of one rewards screen composition so it can be replayed. The flags passed
 * at replay are ignored, and the stored changed value is sent with bit 0 set.
 */
package badge

import android.content.Context
import androidx.navigation.NavController
import app.rewards.RewardHelpers

/** The restart lambda of RewardHelpers.rewardsScreen: the same call again. */
class RewardsScreenRestart(
    private val rewardValue: Int, private val navController: NavController, private val context: Context,
    private val isVip: Boolean, private val changed: Int,
) : (R.p, Int) -> Unit {
    override fun invoke(composer: R.p, flags: Int) =
        RewardHelpers.rewardsScreen(rewardValue, navController, context, isVip, composer, R.d_2.F(changed or 1))
}
