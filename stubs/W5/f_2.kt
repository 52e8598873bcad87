// Stand-in for Compose's mouse selection observer of a text field (shrunk W5.f_2): `b` its selection manager
// (app.flow.DelayUtils), `r` updateSelection, `onDrag` extends the selection to a drag position.
package W5

import app.flow.ClickModes
import app.flow.DelayUtils

class f_2(@JvmField val b: DelayUtils) {
    fun r(value: DelayUtils.Value, position: Long, isStartOfSelection: Boolean, mode: ClickModes) =
        b.updateSelection(value, position, isStartOfSelection, mode)

    /** False (nothing done) while the field is disabled or empty. */
    fun onDrag(position: Long, mode: ClickModes): Boolean {
        if (!b.isEnabled || b.triggers.a_4.a.isEmpty()) return false
        r(b.triggers, position, false, mode)
        return true
    }
}
