/*
 * Logs a report outcome. Status 200 counts as delivered, and anything else, including -1, is
 * logged as a failure. Any kind but 0 gets the lifecycle tag.
 */
package integrity

import android.util.Log

/** Receives a report's outcome (HTTP status, -1 when not sent). Kind 0: integrity-failure report; 2: lifecycle event. */
class ResponseCallback(private val kind: Int) : (Int) -> Unit {
    override fun invoke(status: Int) {
        val tag = if (kind == 0) "IntegrityFailure" else "LifeCycleEvent"
        if (status == 200) Log.d(tag, "Report delivered") else Log.e(tag, "Report failed: $status")
    }
}
