// Stand-in for Compose's columnMeasurePolicy (shrunk A.u_2): names the recorded node a Column.
package A

object u_2 {
    private val policy = object {
        override fun toString() = "Column"
    }

    /**
     * Arrangement and alignment are ignored here, unlike Compose's Column policy, which places
     * children by them.
     */
    @JvmStatic
    fun a(arrangement: j, alignment: d0.b_2, composer: R.p, changed: Int): Any = policy
}
