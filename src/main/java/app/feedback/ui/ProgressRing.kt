/*
 * Draws a ring whose progress animates from 0 to 1 over 1500 ms, handing the animatable and the
 * screen density to ActionHandler id 1 inside a 120-unit box.
 */
package app.feedback.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.ActionHandler
import app.rewards.RewardHelpers
import kotlinx.coroutines.CoroutineScope

/**
 * The home box's fallback while no code is shown: a 120 dp progress ring (drawn by
 * ActionHandler id 1) that fills over 1.5 s.
 */
object ProgressRing {
    fun render(changed: Int, composer: R.p) = composer.run {
        // Remembered, so recomposition keeps the current progress instead of starting again at 0.
        val progress = remember { v.d_2(0f) }
        val fill: suspend CoroutineScope.() -> Unit = { progress.animateTo(1f, v.e_2.g(1500, 0, null, 6)) }
        R.K.c(composer, Unit, fill)
        // Density falls back to 1f when there is no context, resources or display metrics.
        val density = W0.b_2(composer.composition.context?.resources?.displayMetrics?.density ?: 1f)
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            RewardHelpers.drawWithContent(
                androidx.compose.foundation.layout.c_2.f(Modifier, 120f), ActionHandler(1, density, progress), composer, 0,
            )
        }
    }
}
