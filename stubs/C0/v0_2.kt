// Stand-in for Compose UI's composition locals (shrunk C0.v0_2): `q` is LocalViewConfiguration, Android's values
// unless the host provides its own.
package C0

object v0_2 {
    /**
     * Left unprovided, it gives unscaled Android values here, where Compose's local throws.
     */
    @JvmField
    val q = R.b1_2<b1_2> { b1_2.Android(null) }
}
