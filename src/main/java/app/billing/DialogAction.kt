/*
 * Closes the User-ID dialog through DialogViewModel, first copying the id when copy is true;
 * AppNavigation builds one copying and one non-copying instance for the dialog's two buttons.
 */
package app.billing

import android.content.Context
import app.debug.DebugUtils
import viewmodel.DialogViewModel

/** A User-ID dialog button: [copy] puts [userId] on the clipboard; both buttons then close the dialog. */
class DialogAction(
    private val context: Context,
    private val dialogs: DialogViewModel,
    private val userId: String,
    private val copy: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (copy) DebugUtils.copyToClipboard(context, userId)
        dialogs.setShowUserId(false)
    }
}
