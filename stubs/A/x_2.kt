// Stand-in for Compose's ColumnScope (shrunk A.x_2), handed to a bottom sheet's content.
package A

/**
 * Unlike Compose's ColumnScope, it offers no weight or align modifiers.
 */
interface x_2 {
    companion object : x_2
}
