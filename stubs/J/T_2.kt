// Stand-in for Compose's TextFieldSelectionManager (shrunk J.T_2): the field's state `d` (F.W_2) and its value (j(): a
// TextFieldValue), changed through `onValueChange`. i(isStartHandle) is getHandlePosition: the x of the selection's
// start (or end) and the bottom of its line; Offset.Unspecified (NaN, NaN) before the text is laid out.
package J

class T_2(@JvmField var d: F.W_2?, value: Q0.z_2, @JvmField var onValueChange: (Q0.z_2) -> Unit = {}) {
    private val state = R.SnapshotState(value)

    /** The value, a state: a change recomposes what reads it. */
    var value: Q0.z_2
        get() = state.value as Q0.z_2
        set(value) = state.setValue(value)

    fun j(): Q0.z_2 = value

    fun i(isStartHandle: Boolean): Long {
        val layout = d?.layout?.b ?: return D3.g_2.e(Float.NaN, Float.NaN)
        // Offsets are used as they are, with no visual-transformation offset mapping and no bidi
        // adjustment, unlike Compose's getHandlePosition.
        val offset = handleOffset(isStartHandle).coerceIn(0, layout.text.length)
        return D3.g_2.e(layout.x(offset), layout.b(layout.lineForOffset(offset)))
    }

    fun handleOffset(isStartHandle: Boolean): Int = if (isStartHandle) (value.selection shr 32).toInt() else value.selection.toInt()

    /** Moves the selection's start (or end) to [offset] and hands the new value on. */
    fun select(isStartHandle: Boolean, offset: Int) {
        val start = if (isStartHandle) offset else handleOffset(true)
        val end = if (isStartHandle) handleOffset(false) else offset
        value = value.copy(selection = (start.toLong() shl 32) or end.toLong())
        onValueChange(value)
    }
}
