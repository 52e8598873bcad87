// Stand-in for Compose's RowScope (shrunk A.T_2), handed to a button's content.
package A

/**
 * Empty here, unlike Compose's RowScope, which offers weight and align.
 */
interface T_2 {
    companion object : T_2
}
