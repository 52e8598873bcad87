// Stand-in for Compose UI's AlignmentLine (shrunk z0.k_2) and its two kinds: a horizontal line (a baseline) has a y
// position, a vertical line an x. `merger` combines two positions of one line.
package z0

sealed class k_2(@JvmField val merger: (Int, Int) -> Int)

class HorizontalAlignmentLine(merger: (Int, Int) -> Int) : k_2(merger)

class VerticalAlignmentLine(merger: (Int, Int) -> Int) : k_2(merger)
