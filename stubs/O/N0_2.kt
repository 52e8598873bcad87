// Stand-in for Material3's TextField (shrunk O.N0_2): a node showing the value, with its label composed inside; typing
// ("input") hands the new TextFieldValue to onValueChange.
package O

object N0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: Q0.z_2, onValueChange: Function1<*, *>, modifier: d0.q_2?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Function2<*, *, *>?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?,
        prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: p1_2, composer: R.p, changed: Int, changed1: Int, changed2: Int,
    ) {
        composer.emit("TextField", modifier, {
            attrs["value"] = "\"${value.text}\""
            data = value
            // Only readOnly blocks typing here and enabled is ignored, whereas Material3's
            // TextField also refuses input when it is disabled.
            if (!readOnly) actions["input"] = { (onValueChange as (Any?) -> Any?).invoke(Q0.z_2(it as String)) }
        }) {
            if (label != null) (label as (Any?, Any?) -> Any?).invoke(composer, 0)
        }
    }
}
