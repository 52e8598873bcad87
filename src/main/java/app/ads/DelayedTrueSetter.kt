package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 3500 ms, then sets the state to true.
 */
internal class DelayedTrueSetter(
    private val stateHolder: R.c0_2
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(i: CoroutineScope) {
        // Nothing is set until this 3500 ms wait returns.
        delay(3500L)
        stateHolder.setValue(true)
    }
}
