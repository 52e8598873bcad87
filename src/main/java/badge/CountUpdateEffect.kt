package badge

import b7.I_2

/** The badge's effect keyed on the reward value: sets the shown count's target, which the badge then animates to. */
class CountUpdateEffect(private val value: Int, private val count: R.h0_2, continuation: Any?) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) = count.i(value)
}
