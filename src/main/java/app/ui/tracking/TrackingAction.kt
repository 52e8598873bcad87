/*
 * Writes a fixed Boolean into the shared consent state. The consent model treats any non-null
 * value as answered, so either button hides the dialog.
 */
package app.ui.tracking

import viewmodel.DialogViewModel

/** A tracking-consent button: keeps the choice ([allow] true for "Allow", false for "Ask App Not to Track"), which
 *  closes the dialog. */
class TrackingAction(private val dialogs: DialogViewModel, private val allow: Boolean) : () -> Unit {
    override fun invoke() {
        dialogs.trackingConsent.value = allow
    }
}
