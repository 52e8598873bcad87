/*
 * A suspend effect that passes the reward value captured at construction to count.i, with no other
 * logic.
 */
package badge

import kotlinx.coroutines.CoroutineScope

/** The badge's effect keyed on the reward value: sets the shown count's target, which the badge then animates to. */
class CountUpdateEffect(private val value: Int, private val count: R.h0_2, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = count.i(value)
}
