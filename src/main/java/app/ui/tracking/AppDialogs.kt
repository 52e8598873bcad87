/*
 * Composes each dialog only while its model reports it visible. After that, it stores an object
 * holding the same arguments so that the call can run again.
 */
package app.ui.tracking

/** The app's two dialogs, each composed while its model says it is shown, in the frame that Z7.c_2.dialog records. */
object AppDialogs {
    /** The tracking-consent dialog, while [model] has no choice kept: "Allow" runs [onAllow], "Ask App Not to Track"
     *  [onAsk]; it cannot be dismissed otherwise. [label] names the dialog node. */
    fun consent(
        model: ConsentDialogModel, label: String, onAllow: () -> Any?, onAsk: () -> Any?, composer: R.p, changed: Int,
    ) {
        composer.V(-1209745829)
        if (model.visible) {
            // Passes null in the slot where the User-ID dialog passes onCancel, and adds label as
            // a final argument.
            Z7.c_2.dialog(
                composer, consentDialog, measurementDialog, listOf(allowButton to onAllow, askButton to onAsk), null, label,
            )
        }
        // Assigned on every call, shown or not, whenever composer.t() is non-null. It captures all
        // arguments, including changed, so the same consent call can be repeated.
        composer.t()?.d = DismissibleDialogContent(model, label, onAllow, onAsk, changed)
    }

    /** The User-ID dialog, while [model] says it is shown: title, the id, "Copy To Clipboard" ([onCopy]) and
     *  "Cancel" ([onCancel], also a dismiss). */
    fun userId(
        model: UserIdDialogModel, onCopy: () -> Any?, onCancel: () -> Any?, userId: String, composer: R.p, changed: Int,
    ) {
        composer.V(-1540237398)
        if (model.visible) {
            Z7.c_2.dialog(
                composer, userIdDialog, TrackingTextContent(userId, 1),
                listOf(copyButton to onCopy, cancelButton to onCancel), onCancel,
            )
        }
        // Like the consent case, it is assigned whether or not the dialog was shown and captures
        // the callbacks and userId unchanged.
        composer.t()?.d = DismissibleDialogContent(model, onCopy, onCancel, userId, changed)
    }
}
