// Stand-in for Play's service-connection task (shrunk Z4.h_2): runs a queued review request on the connection's handler.
package Z4

import com.google.android.gms.tasks.TaskCompletionSource

class h_2(
    private val connection: Y4.f_2.Connection,
    private val source: TaskCompletionSource<Any?>,
    private val result: TaskCompletionSource<Any?>,
    private val request: Y4.d_2
) : Runnable {
    override fun run() {
        try {
            request.run()
        } catch (e: Exception) {
            result.trySetException(e)
        }
    }
}
