// Stand-in for Kotlin's CollectionsKt (shrunk H6.f_2): `H` is addAll(destination, elements), served.
package H6

object f_2 {
    @JvmStatic
    fun <T> H(destination: MutableCollection<in T>, elements: Iterable<T>): Boolean = destination.addAll(elements)
}
