// Stand-in for Compose's Density (shrunk W0.b_2): `a` pixels per dp; `z(dp)` is an Int dp in pixels.
package W0

class b_2(@JvmField val a: Float) {
    fun z(dp: Int): Float = dp * a

    /** The scale of text sizes (sp to dp); `a()` and `o()` read density and fontScale. */
    @JvmField
    var fontScale = 1f

    fun a(): Float = a

    fun o(): Float = fontScale
}
