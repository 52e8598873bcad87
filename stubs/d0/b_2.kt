// Stand-in for Compose's alignments (shrunk d0.b_2; the real API's Alignment): named values only, as nothing is laid
// out. Shrunk fields and the real names point at the same values.
package d0

class b_2(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val a = b_2("TopStart")
        @JvmField val c = b_2("TopEnd")
        @JvmField val d = b_2("CenterStart")
        @JvmField val e = b_2("Center")
        @JvmField val f = b_2("CenterEnd")
        @JvmField val j = b_2("CenterVertically")
        @JvmField val m = b_2("Start")
        @JvmField val n = b_2("CenterHorizontally")
        @JvmField val Center = e
        @JvmField val Start = m
    }
}
