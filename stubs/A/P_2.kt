// Stand-in for Compose's rowMeasurePolicy (shrunk A.P_2): names the recorded node a Row.
package A

object P_2 {
    private val policy = object {
        override fun toString() = "Row"
    }

    /**
     * Ignores all its arguments and returns one fixed object, where Compose builds a measure
     * policy from the arrangement and alignment.
     */
    @JvmStatic
    fun a(arrangement: j, alignment: d0.b_2, composer: R.p, changed: Int): Any = policy
}
