// Stand-in for Compose's FontWeight (shrunk P0.y_2): `g` is Bold.
package P0

data class y_2(@JvmField val a: Int) {
    companion object {
        @JvmField
        val g = y_2(700)
    }
}
