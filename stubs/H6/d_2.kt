// Stand-in for a shrunk class merging statics (H6.d_2): `b(fonts)` is Compose's
// FontFamily(fonts), with the Font and FontFamily values it takes and makes (a font names its resource).
// Own code too: `f` is the app's User-ID dialog (PLAN.md "Own code under shrunk names"); the rest is library code.
package H6

object d_2 {
    data class Font(@JvmField val resId: Int)

    data class FontFamily(@JvmField val fonts: List<Font>)

    @JvmStatic
    fun b(vararg fonts: Font): FontFamily = FontFamily(fonts.asList())

    /** TextRange(start, end): start in the high 32 bits, end in the low; both must be at least 0. */
    @JvmStatic
    fun e(start: Int, end: Int): Long {
        require(start >= 0 && end >= 0) { "start and end cannot be negative. [start: $start, end: $end]" }
        return (start.toLong() shl 32) or end.toLong()
    }

    /** The User-ID dialog, while [model] says it is shown: title, the id, "Copy To Clipboard" ([onCopy]) and
     *  "Cancel" ([onCancel], also a dismiss). */
    @JvmStatic
    fun f(model: K7.j, onCopy: () -> Any?, onCancel: () -> Any?, userId: String, composer: R.p, changed: Int) {
        composer.V(-1540237398)
        if (model.visible) {
            Z7.c_2.dialog(
                composer, app.ui.tracking.userIdDialog, app.ui.tracking.TrackingTextContent(userId, 1),
                listOf(app.ui.tracking.copyButton to onCopy, app.ui.tracking.cancelButton to onCancel), onCancel,
            )
        }
        composer.t()?.d = app.ui.tracking.DismissibleDialogContent(model, onCopy, onCancel, userId, changed)
    }
}
