// Stand-in for Material3's ExposedDropdownMenuBoxScope (shrunk O.j0_2): `a` the anchor's focus requester, `b` expanded,
// `c`/`d` the expanded/collapsed state descriptions, `e` the menu description, `f` the keyboard controller (none),
// `g` the anchor type, `h` onExpandedChange. Member `a(...)` is ExposedDropdownMenu: a "Menu" node, composed only
// while expanded, with its items inside; "dismiss" runs onDismissRequest.
package O

class j0_2(
    @JvmField val a: Any?,
    @JvmField val b: Boolean,
    @JvmField val c: String,
    @JvmField val d: String,
    @JvmField val e: String,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Function1<*, *>,
) {
    @Suppress("UNCHECKED_CAST")
    fun a(
        expanded: Boolean, onDismissRequest: Function0<*>, modifier: d0.q_2?, scrollState: Any?, matchTextFieldWidth: Boolean,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?,
        content: Function3<*, *, *, *>, composer: R.p, changed: Int, changed1: Int,
    ) {
        if (!expanded) return
        // Scroll state, matchTextFieldWidth, shape, colour, elevations and border are ignored
        // here, while Material3 applies them to the menu popup.
        composer.emit("Menu", modifier, { actions["dismiss"] = { onDismissRequest() } }) {
            (content as (Any?, Any?, Any?) -> Any?).invoke(A.x_2, composer, 6)
        }
    }
}
