// Stand-in for an activity-result contract class the shrinker merged as P_2. Kind 2: ActivityResultContracts.RequestPermission.
package androidx.fragment.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * getSynchronousResult hands back true itself, not wrapped in a SynchronousResult as in AndroidX.
 */
class P_2(private val kind: Int) {
    init {
        require(kind == 2) { "P_2 kind $kind" }
    }

    fun createIntent(context: Context, input: Any?): Intent =
        Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, arrayOf(input as String))

    /** true at once when the permission is already granted; otherwise null (the request must be launched). */
    fun getSynchronousResult(context: Context, input: Any?): Any? =
        if (m1.a.a(context, input as String) == PackageManager.PERMISSION_GRANTED) true else null

    fun parseResult(resultCode: Int, intent: Intent?): Any? {
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        return intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
