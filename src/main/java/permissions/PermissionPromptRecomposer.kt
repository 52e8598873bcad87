/*
 * Holds every argument of one rememberNotificationPermission call so it can be replayed with a new
 * composer. The incoming flags are ignored, and the stored changed value goes out with bit 0 set.
 */
package permissions

import android.content.Context
import helpers.rememberNotificationPermission

/** Restart lambda of rememberNotificationPermission: replays the call with the same arguments. */
class PermissionPromptRecomposer(
    private val context: Context,
    private val shouldRequest: Boolean,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
    private val changed: Int
) : Function2<R.p, Int, Unit> {
    override fun invoke(composer: R.p, ignored: Int) {
        rememberNotificationPermission(context, shouldRequest, onGranted, onDenied, composer, R.d_2.F(changed or 1))
    }
}
