// Stand-in for ContextCompat.checkSelfPermission (shrunk m1.a.a): Android's own permission check.
package m1

import android.content.Context
import android.os.Process

object a {
    /**
     * Leaves out ContextCompat's pre-API-33 POST_NOTIFICATIONS case, which reports whether
     * notifications are enabled.
     */
    @JvmStatic
    fun a(context: Context, permission: String): Int = context.checkPermission(permission, Process.myPid(), Process.myUid())
}
