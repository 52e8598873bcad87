// Stand-in for Compose's AnimationSpec (shrunk v.l_2): where a value stands at a time into its move.
package v

interface l_2 {
    /** The value [millis] after a move from [start] to [end] began, or null once the move is over. */
    fun valueAt(start: Float, end: Float, millis: Long): Float?
}
