// Stand-in for Material3's Button (`d`) and IconButton (`f`) (shrunk O.V0_2): a node that can be clicked, with its
// content composed inside it. `defaults` marks the arguments left to their default (bit 2: enabled).
package O

object V0_2 {
    /**
     * Shape, elevation, border, contentPadding and interactionSource are ignored here, while
     * Material3 applies them to the drawn button.
     */
    @JvmStatic
    fun d(
        onClick: Function0<*>, modifier: d0.q_2?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any, // a Function3, often the Java-side one
        composer: R.p, changed: Int, defaults: Int,
    ) = button("Button", onClick, modifier, enabled || (defaults and 4) != 0, content, composer, colors)

    @JvmStatic
    fun f(
        onClick: Function0<*>, modifier: d0.q_2?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Function2<*, *, *>, composer: R.p, changed: Int, defaults: Int,
    ) = button("IconButton", onClick, modifier, enabled || (defaults and 4) != 0, content, composer, colors)

    @Suppress("UNCHECKED_CAST")
    private fun button(kind: String, onClick: Function0<*>, modifier: d0.q_2?, enabled: Boolean, content: Any, composer: R.p, colors: Any?) {
        composer.emit(kind, modifier, {
            if (enabled) actions["click"] = { onClick() } else attrs["enabled"] = false
            (colors as? H_2.Colors)?.let { attrs["color"] = k0.q_2.name(it.containerColor) }
        }) {
            when (content) {
                is Function3<*, *, *, *> -> (content as (Any?, Any?, Any?) -> Any?).invoke(A.T_2, composer, 6)
                else -> (content as (Any?, Any?) -> Any?).invoke(composer, 6)
            }
        }
    }
}
