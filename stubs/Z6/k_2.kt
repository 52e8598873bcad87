// Stand-in for kotlin's StringsKt under a shrunk name (Z6.k_2): v0 = trim, Y = startsWith, served by the stdlib.
package Z6

object k_2 {
    @JvmStatic
    fun v0(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun Y(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
