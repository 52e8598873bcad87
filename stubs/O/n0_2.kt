// Stand-in for Material3's ExposedDropdownMenuBox (shrunk O.n0_2): a box whose content gets the menu scope (O.j0_2)
// with the expanded flag, onExpandedChange, a remembered focus requester and Material's menu descriptions.
package O

object n0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(expanded: Boolean, onExpandedChange: Function1<*, *>, modifier: d0.q_2?, content: Function3<*, *, *, *>, composer: R.p, changed: Int) {
        composer.emit("DropdownMenuBox", modifier) {
            val focus = composer.remember { androidx.compose.ui.focus.FocusRequester() }
            val scope = j0_2(focus, expanded, "Expanded", "Collapsed", "Dropdown menu", null, "PrimaryNotEditable", onExpandedChange)
            (content as (Any?, Any?, Any?) -> Any?).invoke(scope, composer, 6)
        }
    }
}
