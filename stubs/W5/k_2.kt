// Stand-in for a shrunk class merging Compose statics (W5.k_2): `r(n)` is n.sp (a TextUnit packed as a long; the
// stand-in keeps the number itself), and `a_4` caches the back arrow's ImageVector.
package W5

object k_2 {
    @JvmField
    var a_4: p0.f_2? = null

    /**
     * Returns the bare number, not Compose's packed TextUnit of unit type and float bits.
     */
    @JvmStatic
    fun r(value: Int): Long = value.toLong()
}
