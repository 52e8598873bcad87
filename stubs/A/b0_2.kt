// Stand-in for a merged lambda class of Compose foundation/Material3 (shrunk A.b0_2); `kind` picks the body.
// Kind 13 (kind, observer, mode): mouse selection's drag step: hands the change's position to the observer (W5.f_2)
// with the click mode, consuming the change when the observer used it.
// The six-argument form: the exposed dropdown anchor's semantics: its content description is the menu description.
package A

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class b0_2 private constructor(private val kind: Int, private val values: List<Any?>) : Function1<Any?, Unit> {
    constructor(kind: Int, first: Any?, second: Any?) : this(kind, listOf(first, second))

    constructor(
        expanded: Boolean, expandedDescription: String, collapsedDescription: String, menuDescription: String,
        onExpandedChange: Function0<*>, keyboardController: Any?,
    ) : this(-1, listOf(expanded, expandedDescription, collapsedDescription, menuDescription, onExpandedChange, keyboardController))

    override fun invoke(p1: Any?) {
        when (kind) {
            13 -> {
                val change = p1 as v0.v_2
                if ((values[0] as W5.f_2).onDrag(change.c, values[1] as app.flow.ClickModes)) change.a()
            }
            else -> (p1 as SemanticsPropertyReceiver).contentDescription = values[3] as String
        }
    }
}
