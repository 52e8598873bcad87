// Stand-in for Lottie's LottieComposition (shrunk h2.a) as its parsers use it: they add warnings to it (`a`).
package h2

class a {
    @JvmField val a = LinkedHashSet<String>()

    /**
     * Only stores the warning, while Lottie's addWarning also logs it.
     */
    fun a(warning: String) {
        a.add(warning)
    }
}
