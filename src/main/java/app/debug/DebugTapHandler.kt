/*
 * Bridges pointer input to LongPressDetector: each invocation builds a new detector over the
 * shared stateHolder and context, then runs its endless loop inside scope.F0.
 */
package app.debug

import android.content.Context

import v0.I_2

/**
 * Runs the long press detection inside the pointer event scope.
 */
internal class DebugTapHandler(
    private val stateHolder: R.c0_2,
    private val context: Context
) : suspend (I_2) -> Unit {
    /**
     * Each call starts its own detection loop, and that loop runs for as long as scope.F0 keeps the
     * block running.
     */
    override suspend operator fun invoke(scope: I_2) {
        val detector = LongPressDetector(stateHolder, context)
        scope.F0 { with(detector) { run() } }
    }
}
