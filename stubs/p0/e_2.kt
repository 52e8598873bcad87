// Stand-in for Compose's ImageVector.Builder (shrunk p0.e_2): `a(builder, nodes, fill)` is addPath, `b()` build.
package p0

/**
 * Viewport and tint are dropped, while Compose's ImageVector keeps both.
 */
class e_2(
    private val name: String, private val defaultWidth: Float, private val defaultHeight: Float,
    viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int, private val autoMirror: Boolean,
    mask: Int,
) {
    private val paths = ArrayList<f_2.Path>()

    fun b(): f_2 = f_2(name, defaultWidth, defaultHeight, autoMirror, paths.toList())

    companion object {
        fun a(builder: e_2, nodes: List<PathNode>, fill: Any?): e_2 = builder.apply { paths.add(f_2.Path(nodes.toList(), fill)) }
    }
}
