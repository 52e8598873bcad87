// Stand-in for a shrunk class merging Compose statics (Z7.c_2): `d(x, y)` packs a Compose Velocity (as an Offset: x
// high, y low); `dialog` is Material's AlertDialog as the app's dialogs use it, recorded as a "Dialog" node (title,
// text, clickable buttons).
package Z7

object c_2 {
    @JvmStatic
    fun d(x: Float, y: Float): Long = j0.c_2.of(x, y)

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
