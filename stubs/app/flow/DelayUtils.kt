// Stand-in for Compose's TextFieldSelectionManager as the shrinker folded it into the app (app.flow.DelayUtils):
// `triggers` the field's value (text at `a_4.a`, selection a packed TextRange), `isEnabled`, `delayState.d()` the
// text layout (the character offset under a position; null before layout), `delayJob.b()` requests focus,
// `currentPositionDuringLongPress` where a mouse selection began, `hasAnyMovementDuringLongPress` the previous raw drag
// offset, `activateTapDelay` enters selection mode. `updateSelection` selects from where the gesture began to a
// position, widened to words (double click) or paragraphs (more clicks), and keeps the new value.
package app.flow

class DelayUtils(@JvmField var triggers: Value, @JvmField var delayState: LayoutState?) {
    class Text(@JvmField val a: String)

    class Value(text: String, @JvmField val selection: Long = 0L) {
        @JvmField
        val a_4 = Text(text)
    }

    class LayoutState(private val layout: ((Long) -> Int)?) {
        fun d() = layout
    }

    class FocusRequester {
        var requested = false
            private set

        fun b() {
            requested = true
        }
    }

    @JvmField
    var isEnabled = true

    @JvmField
    var delayJob: FocusRequester? = FocusRequester()

    @JvmField
    var currentPositionDuringLongPress = 0L

    @JvmField
    var hasAnyMovementDuringLongPress = 0

    var selectionMode = false
        private set

    private var anchor = 0

    fun activateTapDelay(on: Boolean) {
        selectionMode = on
    }

    fun updateSelection(value: Value, position: Long, isStartOfSelection: Boolean, mode: ClickModes) {
        val offset = delayState?.d()?.invoke(position) ?: return
        if (isStartOfSelection) anchor = offset
        val text = value.a_4.a
        var start = minOf(anchor, offset)
        var end = maxOf(anchor, offset)
        val inUnit: (Char) -> Boolean = when (mode) {
            ClickModes.singleClick -> { _ -> false }
            // Word bounds here are runs of letters or digits, so punctuation splits words, whereas
            // Compose takes word bounds from the text layout.
            ClickModes.doubleClick -> Char::isLetterOrDigit
            ClickModes.multiClick -> { c -> c != '\n' }
        }
        while (start > 0 && inUnit(text[start - 1])) start--
        while (end < text.length && inUnit(text[end])) end++
        triggers = Value(text, if (anchor <= offset) H6.d_2.e(start, end) else H6.d_2.e(end, start))
    }
}
