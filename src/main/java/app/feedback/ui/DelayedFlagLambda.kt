package app.feedback.ui

import R.c0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFlagLambda(
    private val skipDelay: Boolean,
    private val loadingState: c0_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With skipDelay true, loadingState keeps its value; otherwise it becomes false, then true
        // after delay(750L).
        if (!skipDelay) {
            loadingState.setValue(false)
            delay(750L)
            loadingState.setValue(true)
        }
    }
}
