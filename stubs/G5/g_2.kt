// Stand-in for a merged completion-listener class (shrunk G5.g_2). Kind 4: the review request finished; launch the
// review flow with its ReviewInfo (the in-app review stand-in shows no window).
package G5

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class g_2(private val kind: Int, private val first: Any?, private val second: Any?) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            4 -> if (task.isSuccessful) {
                val service = (first as P3.j).b as Y4.f_2
                service.launch(second as Activity, task.result as Y4.f_2.ReviewInfo)
                    .addOnCompleteListener { Log.d("InAppReview", "Review flow finished") }
            } else {
                Log.e("InAppReview", "Review request failed", task.exception)
            }
            else -> throw IllegalArgumentException("g_2 kind $kind")
        }
    }
}
