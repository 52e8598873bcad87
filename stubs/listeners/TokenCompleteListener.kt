// Stand-in for a merged completion-listener class (invented name listeners.TokenCompleteListener). Kind 11: logs the
// messaging token fetch's outcome.
package listeners

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TokenCompleteListener(private val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        require(kind == 11) { "TokenCompleteListener kind $kind" }
        if (task.isSuccessful) Log.d("FCM", "Token: ${task.result}") else Log.w("FCM", "Fetching FCM token failed", task.exception)
    }
}
