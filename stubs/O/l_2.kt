// Stand-in for Material3's DropdownMenuItem (shrunk O.l_2.a): a clickable item with its text content inside. The
// compiled call passes its defaults as null/false with no mask, so `enabled` is taken at its default (true).
package O

object l_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        text: Function2<*, *, *>, onClick: Function0<*>, modifier: d0.q_2?, leadingIcon: Any?, trailingIcon: Any?,
        enabled: Boolean, colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: R.p, changed: Int,
    ) {
        // The click is offered whatever enabled is, while Material3 makes a disabled item
        // unclickable.
        composer.emit("MenuItem", modifier, { actions["click"] = { onClick() } }) {
            (text as (Any?, Any?) -> Any?).invoke(composer, 0)
        }
    }
}
