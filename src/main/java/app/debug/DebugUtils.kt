/*
 * Wraps the clipboard and a short toast for the debug menu, DialogAction and TransactionItem.
 */
package app.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** The debug menu's Android calls: the clipboard, and the notice that the long press revealed the menu. */
object DebugUtils {
    /**
     * Replaces the primary clip with a plain-text clip labelled "text"; a null text is passed on
     * as it is.
     */
    fun copyToClipboard(context: Context, text: String?) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
    }

    fun notifyLongPress(context: Context) {
        Toast.makeText(context, "Debug mode enabled", Toast.LENGTH_SHORT).show()
    }
}
