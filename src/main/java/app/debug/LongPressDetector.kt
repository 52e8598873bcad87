/*
 * Watches one pointer at a time and sets stateHolder to true, with a toast, once that pointer is
 * still down 3 seconds after it was taken; DebugTapHandler runs it inside the pointer scope.
 */
package app.debug

import android.content.Context

import v0.G_2
import v0.v_2

import y.Z0_2

/**
 * Waits until a pointer stays pressed for at least 3 seconds, then sets the
 * state to true and notifies.
 */
internal class LongPressDetector(
    private val stateHolder: R.c0_2,
    private val context: Context
) {
    /**
     * This never returns on its own. Each pass either keeps the current press and its start time,
     * or takes a new one.
     */
    suspend fun G_2.run() {
        // Z0_2.c yields the press to watch; its a is the value each change's a is compared with.
        var press: v_2 = Z0_2.c(this, null)
        var startTime = System.currentTimeMillis()

        while (true) {
            val event = b(v0.j.Main)
            val now = System.currentTimeMillis()
            val changes = event.a

            // An empty change list falls through, so the press and the timer are both renewed.
            if (changes.isEmpty()) {

            } else {
                val pressed = changes.firstOrNull {
                    it.a == press.a && it.d
                }

                // The press fires only when the matching entry is still present 3000 ms or more
                // after startTime. A missing entry resets without firing.
                if (pressed == null || (now - startTime) >= 3000L) {
                    // Example: a press is taken at 0 ms; a matching event at 1200 ms continues the
                    // loop; one at 3100 ms fires. If the pointer lifts at 2000 ms, d is false,
                    // nothing matches, and a new press is taken without firing.
                    if (pressed != null) {
                        stateHolder.setValue(true)
                        DebugUtils.notifyLongPress(context)
                    }

                } else {
                    // Same pointer still pressed, keep waiting for events
                    continue
                }
            }

            press = Z0_2.c(this, null)
            startTime = System.currentTimeMillis()
        }
    }
}
