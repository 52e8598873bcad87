package permissions

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import c.g_2

/**
 * Builds the block that, unless [skip] is set, asks [channel] for the notification permission
 * or runs [block] when it is already granted.
 */
fun PermissionRequestEffect(
    skip: Boolean,
    context: Context,
    channel: g_2,
    block: () -> Unit
): suspend (CoroutineScope) -> Unit = {
    if (!skip) {
        // A non-zero result means permission is missing; the request is sent instead of running
        // block.
        if (m1.a.a(context, "android.permission.POST_NOTIFICATIONS") != 0)
            channel.a("android.permission.POST_NOTIFICATIONS")
        else block()
    }
}
