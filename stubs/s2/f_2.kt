// Stand-in for Lottie's ValueParser (shrunk s2.f_2): a(reader, scale) reads one value. The instances are its parsers:
// `b` IntegerParser (rounded), `c` FloatParser, `d` ColorParser (r, g, b[, a] from 0..1, or 0..255 when all of r, g, b
// are above 1, to an ARGB Int), `f` PointFParser (x, y scaled).
package s2

import android.graphics.Color
import com.google.gson.stream.JsonToken

fun interface f_2 {
    fun a(reader: t2.b_2, scale: Float): Any?

    companion object {
        @JvmField val b = f_2 { reader, scale -> Math.round(p.value(reader) * scale) }

        @JvmField val c = f_2 { reader, scale -> p.value(reader) * scale }

        @JvmField val d = f_2 { reader, _ ->
            val array = reader.peek() == JsonToken.BEGIN_ARRAY
            if (array) reader.beginArray()
            var r = reader.nextDouble()
            var g = reader.nextDouble()
            var b = reader.nextDouble()
            var a = if (reader.peek() == JsonToken.NUMBER) reader.nextDouble() else 1.0
            if (array) reader.endArray()
            if (r <= 1 && g <= 1 && b <= 1) {
                r *= 255
                g *= 255
                b *= 255
                if (a <= 1) a *= 255
            }
            Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
        }

        @JvmField val f = f_2 { reader, scale -> p.point(reader, scale) }
    }
}
