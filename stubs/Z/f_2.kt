// Stand-in for Compose's rememberComposableLambda (shrunk Z.f_2): the content lambda is used as it is.
package Z

object f_2 {
    /**
     * Compose instead remembers a ComposableLambda under key and swaps in each new body; here key
     * and composer go unused.
     */
    @JvmStatic
    fun <T> b(key: Int, lambda: T, composer: R.p): T = lambda
}
