package dialogs

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import androidx.appcompat.app.AlertController

// Stand-in for AppCompat's AlertDialog (invented name): a framework dialog on the resolved alert theme, with its
// AlertController.
class AppAlertDialog(context: Context, theme: Int) : Dialog(context, resolveDialogTheme(context, theme)) {
    val controller = AlertController(this)

    companion object {
        // A theme resource id is kept; otherwise the context theme's alertDialogTheme is used.
        fun resolveDialogTheme(context: Context, resid: Int): Int {
            if (((resid ushr 24) and 0xff) >= 1) return resid
            val value = TypedValue()
            // Uses the framework attribute; AppCompat's AlertDialog resolves its own
            // alertDialogTheme attribute here.
            context.theme.resolveAttribute(android.R.attr.alertDialogTheme, value, true)
            return value.resourceId
        }
    }
}
