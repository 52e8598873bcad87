// Stand-in for Compose's TextInclusionStrategy (shrunk K0.E_2): a(segmentBounds, area) tells whether a text segment counts
// as inside the area; `b` is ContainsCenter (the area holds the segment's centre; right and bottom edges excluded).
package K0

fun interface E_2 {
    fun a(segment: j0.d_2, area: j0.d_2): Boolean

    companion object {
        @JvmField
        val b = E_2 { segment, area ->
            val x = (segment.a_4 + segment.c) / 2
            val y = (segment.b + segment.d) / 2
            x >= area.a_4 && x < area.c && y >= area.b && y < area.d
        }
    }
}
