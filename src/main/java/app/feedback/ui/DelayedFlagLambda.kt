package app.feedback.ui

import R.c0_2
import b7.I_2
import b7.T_2

internal class DelayedFlagLambda(
    private val skipDelay: Boolean,
    private val loadingState: c0_2
) : suspend (I_2) -> Unit {

    override suspend fun invoke(scope: I_2) {
        // With skipDelay true, loadingState keeps its value; otherwise it becomes false, then true
        // after T_2.a(750L).
        if (!skipDelay) {
            loadingState.setValue(false)
            T_2.a(750L)
            loadingState.setValue(true)
        }
    }
}
