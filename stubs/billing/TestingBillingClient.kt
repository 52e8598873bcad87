package billing

import android.content.Context

// Stand-in for Play Billing's testing client: the context, the bound override service (none is bound here, as
// no billing test companion app exists), and the results it logs.
class TestingBillingClient(@JvmField val context: Context) {
    @JvmField var service: Any? = null
    val logged = ArrayList<Triple<Int, Int, BillingResult>>()

    fun logResult(errorType: Int, operation: Int, result: BillingResult) {
        logged += Triple(errorType, operation, result)
    }
}
