package app.ads

import b7.I_2
import b7.T_2

/**
 * Waits 3500 ms, then sets the state to true.
 */
internal class DelayedTrueSetter(
    private val stateHolder: R.c0_2
) : suspend (I_2) -> Unit {
    override suspend operator fun invoke(i: I_2) {
        // Nothing is set until this 3500 ms wait returns.
        T_2.a(3500L)
        stateHolder.setValue(true)
    }
}
