package sinks

import android.util.Log

// Stand-in for a default one-value sink (invented name; kinds 14 JSON, 15 subscription state): logs the value
// until the app sets its own.
class DefaultSink(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        Log.i("BillingHelper", "Sink $kind got $value, no handler set")
    }
}
