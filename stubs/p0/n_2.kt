// Stand-in for Compose's PathNode.MoveTo (shrunk p0.n_2).
package p0

data class n_2(val x: Float, val y: Float) : PathNode()
