/*
 * Writes true for mode 0 and false for any other mode into the shared state.
 */
package app.debug

/** The debug menu's open (mode 0, from the anchor) and dismiss (mode 1) callbacks on its expanded state. */
internal class DropdownStateAction(private val state: R.c0_2, private val mode: Int) : () -> Unit {
    override fun invoke() {
        state.setValue(mode == 0)
    }
}
