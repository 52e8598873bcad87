// Stand-in for Kotlin's ArraysKt under a shrunk name (Z7.k_2): `B` is fill(array, null).
package Z7

object k_2 {
    @JvmStatic
    fun B(array: Array<*>) = java.util.Arrays.fill(array, null)
}
