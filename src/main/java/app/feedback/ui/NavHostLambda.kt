/*
 * Re-invokes AppNavigation.render with twelve values captured at construction, then the composer
 * and two flag words. The flags argument it receives is not used. The stored changedFlags gets bit
 * 0 forced on before both stored flag words pass through d_2.F, and the results become the last
 * two arguments.
 */
package app.feedback.ui

import androidx.navigation.NavController
import R.d_2
import R.p
import android.content.Context
import viewmodel.DetectorsViewModel
import app.navigation.AppNavigation
import generatecode.RedeemedCode
import viewmodel.PollState

internal class NavHostLambda(
    private val navController: NavController,
    private val index: Int,
    private val actions: List<RedeemedCode>,
    private val screenState: PollState,
    private val mode: Int,
    private val isEnabled: Boolean,
    private val detectorsViewModels: DetectorsViewModel,
    private val isLoading: Boolean,
    private val timeoutMillis: Long,
    private val context: Context,
    private val isVisible: Boolean,
    private val userId: String,
    private val changedFlags: Int,
    private val extraFlags: Int
) : Function2<p, Int, Unit> {
    override fun invoke(composer: p, flags: Int) {
        // "or 1" sets bit 0 whatever the stored value: 4 becomes 5, and 5 stays 5.
        val changed = d_2.F(changedFlags or 1)
        // extraFlags goes through d_2.F unchanged, without the forced bit.
        val extra = d_2.F(extraFlags)

        AppNavigation.render(
            navController,
            index,
            actions,
            screenState,
            mode,
            isEnabled,
            detectorsViewModels,
            isLoading,
            timeoutMillis,
            context,
            isVisible,
            userId,
            composer,
            changed,
            extra
        )
    }
}
