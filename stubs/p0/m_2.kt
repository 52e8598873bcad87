// Stand-in for Compose's PathNode.LineTo (shrunk p0.m_2).
package p0

data class m_2(val x: Float, val y: Float) : PathNode()
