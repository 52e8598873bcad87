// Stand-in for AndroidX profileinstaller's ProfileInstallReceiver: an install request looks for the
// app's baseline profile; none found gives RESULT_BASELINE_PROFILE_NOT_FOUND (6), one found gives
// RESULT_UNSUPPORTED_ART_VERSION (3), as there is no ART runtime to take it. AppHelper reports it.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cache.AppHelper
import java.io.IOException

class ProfileInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Only install requests are handled here, while AndroidX's receiver also takes skip-file,
        // save-profile and benchmark actions.
        if (intent?.action != "androidx.profileinstaller.action.INSTALL_PROFILE") return
        val code = try {
            context.assets.open("dexopt/baseline.prof").close()
            3
        } catch (e: IOException) {
            6
        }
        AppHelper(this, 13).logResult(code, null)
    }
}
