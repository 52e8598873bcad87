// Stand-in for androidx.navigation's NavOptions (shrunk name Q1.N_2): launch single top a, restore state b,
// pop-up-to id c with its two flags d and e, enter and exit animations f and g.
package Q1

data class N_2(
    @JvmField val a: Boolean,
    @JvmField val b: Boolean,
    @JvmField val c: Int,
    @JvmField val d: Boolean,
    @JvmField val e: Boolean,
    @JvmField val f: Int,
    @JvmField val g: Int,
)
