// Stand-in for Lottie's KeyframesParser (shrunk s2.p; with the JsonUtils helpers it uses): a(reader, composition, scale,
// parser, multiDimensional) reads an animatable property object {"k": ...}: a static value (a number, an array of
// numbers or an object) gives one static keyframe; an array of keyframe objects ("t" start frame, "s" start and "e" end
// value, "o"/"i" easing control points, "h": 1 hold) gives one keyframe each. Each keyframe then ends where the next
// starts, takes the next one's start as its end value when it has none, and a last keyframe without both values is
// dropped. An expression (a string) adds a warning and gives no keyframes. The easing of an axis-split property
// (multiDimensional) keeps its first axis.
package s2

import android.graphics.PointF
import com.google.gson.stream.JsonToken

object p {
    @JvmStatic
    fun a(reader: t2.b_2, composition: h2.a, scale: Float, parser: f_2, multiDimensional: Boolean): ArrayList<v2.a> {
        val keyframes = ArrayList<v2.a>()
        if (reader.peek() == JsonToken.STRING) {
            composition.a("Lottie doesn't support expressions.")
            return keyframes
        }
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() != "k") {
                reader.skipValue()
            } else if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray()
                if (reader.peek() == JsonToken.NUMBER) keyframes.add(static(reader, scale, parser))
                else while (reader.hasNext()) keyframes.add(animated(reader, scale, parser))
                reader.endArray()
            } else {
                keyframes.add(static(reader, scale, parser))
            }
        }
        reader.endObject()
        for (i in 0 until keyframes.size - 1) {
            val next = keyframes[i + 1]
            keyframes[i].e = next.d
            if (keyframes[i].c == null && next.b != null) keyframes[i].c = next.b
        }
        val last = keyframes.lastOrNull()
        if (keyframes.size > 1 && (last!!.b == null || last.c == null)) keyframes.remove(last)
        return keyframes
    }

    private fun static(reader: t2.b_2, scale: Float, parser: f_2): v2.a = parser.a(reader, scale).let { v2.a(it, it) }

    private fun animated(reader: t2.b_2, scale: Float, parser: f_2): v2.a {
        var frame = 0f
        var start: Any? = null
        var end: Any? = null
        var out: PointF? = null
        var into: PointF? = null
        var hold = false
        reader.beginObject()
        // The spatial tangents "to" and "ti" are skipped here, while Lottie reads them into the
        // keyframe's path control points.
        while (reader.hasNext()) when (reader.nextName()) {
            "t" -> frame = reader.nextDouble().toFloat()
            "s" -> start = parser.a(reader, scale)
            "e" -> end = parser.a(reader, scale)
            "o" -> out = point(reader, 1f)
            "i" -> into = point(reader, 1f)
            "h" -> hold = reader.nextInt() == 1
            else -> reader.skipValue()
        }
        reader.endObject()
        if (hold) end = start
        val ease = if (!hold && out != null && into != null) floatArrayOf(out.x, out.y, into.x, into.y) else null
        return v2.a(start, end, ease, frame, null)
    }

    /** valueFromObject: a number, or the first number of an array. */
    fun value(reader: t2.b_2): Float = when (reader.peek()) {
        JsonToken.NUMBER -> reader.nextDouble().toFloat()
        JsonToken.BEGIN_ARRAY -> {
            reader.beginArray()
            reader.nextDouble().toFloat().also {
                while (reader.hasNext()) reader.skipValue()
                reader.endArray()
            }
        }
        else -> throw IllegalArgumentException("Unknown value for token of type ${reader.peek()}")
    }

    /** jsonToPoint: numbers x, y (in a static array, or an array of their own) or an object {"x", "y"}, scaled. */
    fun point(reader: t2.b_2, scale: Float): PointF = when (reader.peek()) {
        JsonToken.NUMBER -> PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
            .also { while (reader.hasNext()) reader.skipValue() }
        JsonToken.BEGIN_ARRAY -> {
            reader.beginArray()
            point(reader, scale).also { reader.endArray() }
        }
        JsonToken.BEGIN_OBJECT -> {
            var x = 0f
            var y = 0f
            reader.beginObject()
            while (reader.hasNext()) when (reader.nextName()) {
                "x" -> x = value(reader)
                "y" -> y = value(reader)
                else -> reader.skipValue()
            }
            reader.endObject()
            PointF(x * scale, y * scale)
        }
        else -> throw IllegalArgumentException("Unknown point starts with ${reader.peek()}")
    }
}
