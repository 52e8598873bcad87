/*
 * Turns a click into a feedback mail whose body is the user id, a blank line, then the text typed
 * into the field.
 */
package app.ui

import android.content.Context
import app.actions.ActionHandler

/** Sends the typed feedback with the user id, through the same mail intent as the settings' "Mail Us". */
class ActionThunk(
    private val userId: String,
    private val context: Context,
    private val text: R.c0_2,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The text state must hold a Q0.z_2 when clicked; any other value throws
        // ClassCastException.
        val typed = (text.value as Q0.z_2).text
        ActionHandler(2, "$userId\n\n$typed", context).invoke("Mail Us")
    }
}
