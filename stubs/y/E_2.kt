// Stand-in for Compose's drag-gesture helpers (shrunk y.E_2): `a` mouseToTouchSlopRatio (0.125 dp of mouse slop over
// Android's 18 dp touch slop), `b` awaitLongPressOrCancellation, `c` drag.
package y

import kotlinx.coroutines.withTimeoutOrNull
import v0.G_2
import v0.v_2

object E_2 {
    @JvmField
    val a = 0.125f / 18f

    /** The pointer's latest change once it stayed down, unconsumed, for the long-press timeout; null when it was
     *  lifted or consumed first (or is not down now). */
    @JvmStatic
    suspend fun b(scope: G_2, pointerId: Long): v_2? {
        var latest = scope.s.a.firstOrNull { it.a == pointerId && it.d } ?: return null
        val ended = withTimeoutOrNull(scope.g().c()) {
            while (true) {
                val event = scope.b(v0.j.Main)
                val change = event.a.firstOrNull { it.a == pointerId }
                // Lifting this pointer ends the wait, unlike Compose, which switches to another
                // pressed pointer and also cancels once a change leaves the node's bounds.
                if (change == null || !change.d || event.a.any { it.b() }) break
                latest = change
            }
            true
        }
        return if (ended == null) latest else null
    }

    /** Hands each unconsumed move of the pointer to [onDrag] until it is lifted (true) or a change of it is consumed
     *  or it is gone (false). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun c(scope: G_2, pointerId: Long, onDrag: Function1<*, *>): Boolean {
        if (scope.s.a.none { it.a == pointerId && it.d }) return false
        while (true) {
            val change = scope.b(v0.j.Main).a.firstOrNull { it.a == pointerId } ?: return false
            if (change.b()) return false
            if (!change.d) return true
            if (change.c != change.g) (onDrag as (Any?) -> Any?).invoke(change)
        }
    }
}
