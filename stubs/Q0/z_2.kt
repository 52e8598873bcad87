// Stand-in for Compose's TextFieldValue (shrunk Q0.z_2), from its $default constructor (mask, selection, text).
package Q0

/**
 * The one-string constructor puts the cursor at the end, unlike TextFieldValue(text), whose
 * default selection is TextRange.Zero.
 */
data class z_2(@JvmField val mask: Int, @JvmField val selection: Long, @JvmField val text: String) {
    /** The selection under its shrunk name (a TextRange: start high 32 bits, end low). */
    val b: Long get() = selection

    /** The value after the user typed [text], the cursor at its end. */
    constructor(text: String) : this(0, (text.length.toLong() shl 32) or text.length.toLong(), text)
}
