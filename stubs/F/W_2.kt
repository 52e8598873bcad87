// Stand-in for Compose's LegacyTextFieldState (shrunk F.W_2): the field's text layout (`layout`, read through d() as a
// TextLayoutResultProxy whose `a` is the layout) and the coordinates of its text (c()); both null until laid out.
package F

class W_2(@JvmField var layout: K0.G_2? = null, @JvmField var coordinates: z0.Coordinates? = null) {
    fun d(): Proxy? = layout?.let(::Proxy)

    fun c(): z0.Coordinates? = coordinates

    class Proxy(@JvmField val a: K0.G_2)
}
