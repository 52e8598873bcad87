package events

import android.util.Log

// Stand-in for a default result callback (invented name; kind 4): logs the outcome until the app sets its own.
class DefaultEventCallback(kind: Int) : (String, Any?) -> Unit {
    override fun invoke(outcome: String, value: Any?) {
        Log.i("BillingHelper", "Result $outcome ($value), no callback set")
    }
}
