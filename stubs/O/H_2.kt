// Stand-in for Material3's ButtonDefaults.buttonColors(containerColor) (shrunk O.H_2).
package O

object H_2 {
    data class Colors(@JvmField val containerColor: Long)

    /**
     * Keeps only the container colour, while Material3's buttonColors also derives content and
     * disabled colours.
     */
    @JvmStatic
    fun a(containerColor: Long, composer: R.p): Colors = Colors(containerColor)
}
