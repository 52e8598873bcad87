// Stand-in for Compose's PaddingValues (shrunk A.J_2): start, top, end, bottom in dp.
package A

data class J_2(val start: Float, val top: Float, val end: Float, val bottom: Float)
