// Stand-in for Material3's Icon (shrunk O.u0_2): records an Icon node with its description and what it shows.
package O

object u0_2 {
    @JvmStatic
    fun a(icon: Any?, contentDescription: String?, modifier: d0.q_2?, tint: Long, composer: R.p, changed: Int, defaults: Int) {
        // Tint is ignored, while Material3 tints the icon with it unless it is unspecified.
        composer.emit("Icon", modifier, {
            description = contentDescription
            attrs["icon"] = icon
        })
    }
}
