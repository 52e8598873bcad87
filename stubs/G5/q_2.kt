// Stand-in for a merged runnable class (shrunk G5.q_2). Kind 0: FirebaseMessaging's token fetch, completing the source with the token.
package G5

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

class q_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val source = second as TaskCompletionSource<String>
                try {
                    source.setResult((first as FirebaseMessaging).blockingGetToken())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            else -> throw IllegalArgumentException("q_2 kind $kind")
        }
    }
}
