/*
 * Returns a suspend block rather than running anything. When invoked, the block checks the
 * notification permission and either asks the channel for it or runs block. A true skip makes it
 * do nothing.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import c.g_2

import kotlinx.coroutines.CoroutineScope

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
        // Without the permission the request is sent instead of running block.
        if (m1.a.a(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            channel.a(Manifest.permission.POST_NOTIFICATIONS)
        else block()
    }
}
