// Stand-in for Compose's ImageVector (shrunk p0.f_2) and its PathNode base: a named vector keeping its paths as data
// (nothing is drawn); it shows as its name.
package p0

class f_2(@JvmField val name: String, @JvmField val width: Float, @JvmField val height: Float, @JvmField val autoMirror: Boolean, @JvmField val paths: List<Path>) {
    data class Path(val nodes: List<PathNode>, val fill: Any?)

    override fun toString() = name
}

abstract class PathNode
