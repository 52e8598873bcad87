// Stand-in for Compose's PathNode.RelativeLineTo (shrunk p0.u_2).
package p0

data class u_2(val dx: Float, val dy: Float) : PathNode()
