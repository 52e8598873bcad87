/*
 * Maps a click kind to an app action. Only kind 0 exists: it finds the hosting activity and asks
 * it to poll.
 */
package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.NavController
import me.tito.unlocker.MainActivity

/** A click that hands work to the app; kind 0 (the generate button) starts polling for a code through MainActivity. */
class DispatchAction(private val kind: Int, private val context: Context, navController: NavController) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                var host = context
                // Unwraps ContextWrapper layers until MainActivity is reached. A context that is
                // neither wrapped nor MainActivity ends the loop, and the cast below throws.
                while (host !is MainActivity && host is ContextWrapper) host = host.baseContext
                (host as MainActivity).startPolling(false)
            }
            else -> throw IllegalArgumentException("dispatch kind $kind")
        }
    }
}
