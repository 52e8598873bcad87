/*
 * Runs a timed two-step entrance as a suspend block that writes three shared states read by the
 * button.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The generate button's entrance (AppUtils.showActionButton's effect): after 300 ms the button grows from 50 to 200 dp
 * (its background follows at 2.2 times), and 500 ms later its label is set and fades in.
 */
class GenerateCodeCoroutine(
    private val size: R.c0_2, private val label: R.c0_2, private val showLabel: R.c0_2, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the effect is cancelled during either delay, the remaining writes never happen, so
        // the label can stay unset.
        delay(300L)
        size.value = W0.e_2(200f)
        delay(500L)
        label.value = "Generate Code"
        showLabel.value = true
    }
}
