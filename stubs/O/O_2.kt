// Stand-in for Material3's ColorScheme (shrunk O.O_2): `n` background, `b` onPrimary, `N` the cached text field
// colours; `token(n)` answers ColorSchemeKeyTokens by number for O.Q_2.c.
package O

class O_2(@JvmField val n: Long, @JvmField val b: Long) {
    @JvmField
    var N: p1_2? = null

    /**
     * Tokens not listed all share one colour, unlike Material3, where each token maps to its own
     * scheme colour.
     */
    fun token(token: Int): Long = when (token) {
        2, 26 -> k0.q_2.of(0xFF6750A4) // primary
        18, 19 -> k0.q_2.of(0xFF1C1B1F) // on-surface
        24 -> k0.q_2.of(0xFFB3261E) // error
        else -> k0.q_2.of(0xFF49454F)
    }
}
