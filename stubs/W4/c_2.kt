// Stand-in for Play Integrity's StandardIntegrityManager (shrunk W4.c_2): prepares a token provider, or fails while the stand-in is set to fail.
package W4

import android.content.Context
import backend.IntegrityServer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class c_2(private val context: Context) {
    fun a(request: n_2): Task<Any?> = TaskCompletionSource<Any?>().apply {
        // The request is never read, while Play Integrity prepares a provider for the cloud
        // project the request names.
        if (IntegrityServer.failing) setException(IllegalStateException("Integrity API error (-2): integrity service unavailable"))
        else setResult(l_2(context.packageName))
    }.task
}
