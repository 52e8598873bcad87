// Stand-in for Compose's LocalTextSelectionColors (shrunk J.b0_2.a).
package J

object b0_2 {
    /**
     * These defaults differ from Compose's own DefaultTextSelectionColors.
     */
    @JvmField
    val a = R.b1_2 { a0_2(k0.q_2.of(0xFF6750A4), k0.q_2.of(0x666750A4)) }
}
