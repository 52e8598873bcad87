// Stand-in for Play Integrity's StandardIntegrityTokenProvider (shrunk W4.l_2): a token carrying the request hash, issued by the integrity server stand-in.
package W4

import backend.IntegrityServer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class l_2(private val packageName: String) {
    fun a(request: o_2): Task<Any?> = TaskCompletionSource<Any?>().apply {
        // The request's verdict opt-outs in b are ignored; only its hash reaches the token.
        if (IntegrityServer.failing) setException(IllegalStateException("Integrity API error (-2): integrity service unavailable"))
        else setResult(k_2(IntegrityServer.issue(request.a, packageName)))
    }.task
}
