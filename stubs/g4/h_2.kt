// Stand-in for Lottie's GradientColorParser (shrunk g4.h_2): reads a gradient's numbers: `a` colour stops (-1: as many
// as the numbers hold, four each: position, r, g, b from 0..1; the first gradient read fixes it) and after them
// (position, opacity) pairs. With opacity stops the gradient has a stop at each colour and each opacity position: its
// colour blended between the colour stops around it, its alpha linear between the opacity stops around it. Colour
// positions must rise: one not above the previous is put 0.01 past it. A single stop at 1 becomes two, at 0 and 1.
package g4

import android.graphics.Color
import com.google.gson.stream.JsonToken

class h_2 : s2.f_2 {
    @JvmField var a = -1

    override fun a(reader: t2.b_2, scale: Float): p2.c_2 {
        val array = ArrayList<Float>()
        val wrapped = reader.peek() == JsonToken.BEGIN_ARRAY
        if (wrapped) reader.beginArray()
        while (reader.hasNext()) array.add(reader.nextDouble().toFloat())
        if (wrapped) reader.endArray()
        if (array.size == 4 && array[0] == 1f) {
            array[0] = 0f
            array.addAll(listOf(1f, array[1], array[2], array[3]))
            a = 2
        }
        if (a == -1) a = array.size / 4
        val positions = FloatArray(a)
        val colors = IntArray(a)
        for (stop in 0 until a) {
            val position = array[stop * 4]
            positions[stop] = if (stop > 0 && positions[stop - 1] >= position) position + 0.01f else position
            colors[stop] = Color.argb(255, (array[stop * 4 + 1] * 255).toInt(), (array[stop * 4 + 2] * 255).toInt(), (array[stop * 4 + 3] * 255).toInt())
        }
        val colorStops = p2.c_2(positions, colors)
        val opacityStart = a * 4
        if (array.size <= opacityStart) return colorStops
        val count = (array.size - opacityStart) / 2
        val opacityPositions = FloatArray(count) { array[opacityStart + 2 * it] }
        val opacities = FloatArray(count) { array[opacityStart + 2 * it + 1] }
        val merged = (positions + opacityPositions).distinct().sorted().toFloatArray()
        val rgb = colorStops.b(merged).colors
        return p2.c_2(merged, IntArray(merged.size) { (rgb[it] and 0xFFFFFF) or (opacityAt(merged[it], opacityPositions, opacities) shl 24) })
    }

    private fun opacityAt(position: Float, positions: FloatArray, opacities: FloatArray): Int {
        for (i in 1 until positions.size) {
            if (positions[i] >= position) {
                val progress = ((position - positions[i - 1]) / (positions[i] - positions[i - 1])).coerceIn(0f, 1f)
                return (255 * (opacities[i - 1] + (opacities[i] - opacities[i - 1]) * progress)).toInt()
            }
        }
        return (255 * opacities.last()).toInt()
    }
}
