// Stand-in for Compose's PathNode.Close holder (shrunk p0.j): `c` is the close node.
package p0

object j {
    @JvmField
    val c: PathNode = object : PathNode() {
        override fun toString() = "Close"
    }
}
