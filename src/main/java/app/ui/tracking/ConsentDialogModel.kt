/*
 * Derives visibility from a nullable choice: null means no answer yet, and true or false means
 * answered.
 */
package app.ui.tracking

import viewmodel.DialogViewModel

/** The tracking-consent dialog's model: shown until [dialogs] keeps a choice. */
class ConsentDialogModel(@JvmField val dialogs: DialogViewModel) {
    val visible: Boolean get() = dialogs.trackingConsent.value == null
}
