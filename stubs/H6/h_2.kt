// Stand-in for kotlin's CollectionsKt under a shrunk name (H6.h_2): h0 = toList, c0 = sortedWith,
// T = joinToString$default, served by the stdlib.
package H6

@Suppress("UNCHECKED_CAST")
object h_2 {
    @JvmStatic
    fun <T> h0(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> c0(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    /** joinToString$default: a null prefix, postfix or transform takes the default. */
    @JvmStatic
    fun T(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, mask: Int): String =
        items.joinToString(
            separator,
            if ((mask and 2) != 0 || prefix == null) "" else prefix,
            if ((mask and 4) != 0 || postfix == null) "" else postfix,
            transform = if ((mask and 32) != 0) null else transform as ((Any?) -> CharSequence)?,
        )

    /** first(list): throws NoSuchElementException on an empty list. */
    @JvmStatic
    fun <T> N(list: List<T>): T = list.first()
}
