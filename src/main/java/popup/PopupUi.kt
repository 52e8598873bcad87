/*
 * Draws the home box's result popup and opens redeem links. ResultPopup lays out its column inside
 * composer.run, so every child is emitted through the passed composer, and openLink is what its
 * Open Link button calls.
 */
package popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import generatecode.CodeResponse

/** The home box's result popup: the polled code (the title says when a redeem was reported), to copy or open. */
object PopupUi {
    @JvmStatic
    fun ResultPopup(data: CodeResponse?, show: Boolean, context: Context, composer: R.p, changed: Int) = composer.run {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // The title depends on show alone; data only fills the code line and decides which
            // buttons appear.
            Text(if (show) "Code Redeemed!" else "Your Code", fontSize = 18.sp)
            Text(data?.code ?: "…", fontSize = 32.sp)
            // Copy Code appears only once a response exists, and Open Link only when that response
            // also carries a redeem.
            if (data != null) Button(onClick = { app.debug.DebugUtils.copyToClipboard(context, data.code) }) { Text("Copy Code") }
            data?.redeem?.let { redeem -> Button(onClick = { openLink(context, redeem.url) }) { Text("Open Link") } }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the viewer from any Context, not only an Activity.
     */
    fun openLink(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
