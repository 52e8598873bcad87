// Stand-in for a shrunk multi-kind comparator (K4.l_2): kind 10 orders map entries by their String key
// (ktor Logging's sortedBy { it.key }).
package K4

class l_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        10 -> ((a as Map.Entry<*, *>).key as String).compareTo((b as Map.Entry<*, *>).key as String)
        else -> throw IllegalArgumentException("comparator kind $kind")
    }
}
