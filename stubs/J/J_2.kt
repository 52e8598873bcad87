// Stand-in for Compose's visibleBounds (shrunk J.J_2.a): the visible part of a layout's box, in its own coordinates.
package J

object J_2 {
    @JvmStatic
    fun a(coordinates: z0.Coordinates): j0.d_2 {
        val x = j0.c_2.d(coordinates.positionInWindow)
        val y = j0.c_2.e(coordinates.positionInWindow)
        val clip = coordinates.clip
        val right = x + (coordinates.size shr 32).toInt()
        val bottom = y + coordinates.size.toInt()
        return if (clip == null) j0.d_2(0f, 0f, right - x, bottom - y)
        else j0.d_2(maxOf(x, clip.a_4) - x, maxOf(y, clip.b) - y, minOf(right, clip.c) - x, minOf(bottom, clip.d) - y)
    }
}
