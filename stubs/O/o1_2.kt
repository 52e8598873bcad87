// Stand-in for Material3's Surface (shrunk O.o1_2): a node with its colour and its content inside.
package O

object o1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: d0.q_2?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Function2<*, *, *>, composer: R.p, changed: Int, defaults: Int,
    ) {
        // Unlike Material3's Surface, contentColor is not provided to the content as
        // LocalContentColor.
        composer.emit("Surface", modifier, { attrs["color"] = k0.q_2.name(color) }) {
            (content as (Any?, Any?) -> Any?).invoke(composer, 6)
        }
    }
}
