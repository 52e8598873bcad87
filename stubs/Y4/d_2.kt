// Stand-in for Play's in-app review request (shrunk Y4.d_2): completes its task with a ReviewInfo when the connection runs it.
package Y4

import com.google.android.gms.tasks.TaskCompletionSource

class d_2(private val service: f_2, private val source: TaskCompletionSource<Any?>, private val result: TaskCompletionSource<Any?>) {
    fun run() {
        if (!result.trySetResult(f_2.ReviewInfo(service.b))) source.trySetException(IllegalStateException("Review request already completed"))
    }
}
