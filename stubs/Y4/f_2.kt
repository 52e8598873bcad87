// Stand-in for Play's in-app review service (shrunk Y4.f_2): always connected in process; the flow completes without a window.
package Y4

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

class f_2(context: Context) {
    @JvmField val b: String = context.packageName
    @JvmField val a: Connection? = Connection()

    /** The review-flow handle a request completes with. */
    class ReviewInfo(val packageName: String)

    /** The service connection; requests run on its handler (the main looper). */
    class Connection {
        private val handler = Handler(Looper.getMainLooper())
        fun a(): Handler = handler
    }

    class Logger(@JvmField val a: String) {
        fun a(format: String, vararg args: Any?) {
            Log.i("PlayCore", M5.f_2.c(a, String.format(format, *args)))
        }
    }

    /** launchReviewFlow: shows no window; the returned task completes at once. */
    fun launch(activity: Activity, info: ReviewInfo): Task<Any?> {
        c.a("launchReviewFlow (%s) from %s", info.packageName, activity.localClassName)
        completedFlows.incrementAndGet()
        // Play's launchReviewFlow completes its task only once its review flow has ended.
        return TaskCompletionSource<Any?>().apply { setResult(null) }.task
    }

    companion object {
        @JvmField val c = Logger("ReviewService")
        /** How many review flows have been launched and completed. */
        @JvmField val completedFlows = AtomicInteger()
    }
}
