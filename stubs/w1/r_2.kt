// Stand-in for a shrunk class of Material statics (w1.r_2): j = Material's Close icon.
package w1

object r_2 {
    /** Material's Icons.Filled.Close (the splash page's close button). */
    @JvmStatic
    fun j(): androidx.compose.material.icons.NamedIcon = androidx.compose.material.icons.NamedIcon("Close")
}
