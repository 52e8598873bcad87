// Stand-in for Material3's ColorSchemeKt (shrunk O.Q_2): `a_4` LocalColorScheme (a light scheme by default),
// `c(scheme, token)` fromToken.
package O

object Q_2 {
    @JvmField
    val a_4 = R.b1_2 { O_2(k0.q_2.of(0xFFFFFBFE), k0.q_2.of(0xFF1C1B1F)) }

    @JvmStatic
    fun c(scheme: O_2, token: Int): Long = scheme.token(token)
}
