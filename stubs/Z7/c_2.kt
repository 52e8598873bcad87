// Mixes library and own code under one shrunk name (Z7.c_2). Library: `d(x, y)` packs a Compose Velocity (as an
// Offset: x high, y low). Own code (PLAN.md "Own code under shrunk names"): `a` is the app's tracking-consent dialog,
// and `dialog` the frame both of the app's dialogs are recorded in (a "Dialog" node: title, text, clickable buttons).
package Z7

object c_2 {
    @JvmStatic
    fun d(x: Float, y: Float): Long = j0.c_2.of(x, y)

    /** The tracking-consent dialog, while [model] has no choice kept: "Allow" runs [onAllow], "Ask App Not to Track"
     *  [onAsk]; it cannot be dismissed otherwise. [label] names the dialog node. */
    @JvmStatic
    fun a(model: Q7.d_2, label: String, onAllow: () -> Any?, onAsk: () -> Any?, composer: R.p, changed: Int) {
        composer.V(-1209745829)
        if (model.visible) {
            dialog(
                composer, app.ui.tracking.consentDialog, app.ui.tracking.measurementDialog,
                listOf(app.ui.tracking.allowButton to onAllow, app.ui.tracking.askButton to onAsk), null, label,
            )
        }
        composer.t()?.d = app.ui.tracking.DismissibleDialogContent(model, label, onAllow, onAsk, changed)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun dialog(
        composer: R.p, title: Function2<*, *, *>, text: Function2<*, *, *>, buttons: List<Pair<Function3<*, *, *, *>, () -> Any?>>,
        onDismiss: (() -> Any?)?, label: String? = null,
    ) {
        composer.emit("Dialog", null, {
            attrs["label"] = label
            if (onDismiss != null) actions["dismiss"] = { onDismiss() }
        }) {
            (title as (Any?, Any?) -> Any?).invoke(composer, 0)
            (text as (Any?, Any?) -> Any?).invoke(composer, 0)
            for ((content, onClick) in buttons) {
                O.V0_2.d(onClick, null, false, null, null, null, null, null, null, content, composer, 0, 4)
            }
        }
    }
}
