// Stand-in for Compose's TextLayoutResult (shrunk K0.G_2) over a monospaced layout (`b`, K0.n_2): e(offset) the line of
// an offset, h(line) its start, d(line, visibleEnd) its end; a(offset) the bidi run direction at an offset and i(offset)
// the direction of its paragraph (java.text.Bidi over the paragraph, the text between two '\n').
package K0

import java.text.Bidi

class G_2(@JvmField val b: n_2) {
    fun e(offset: Int): Int = b.lineForOffset(offset)

    fun h(line: Int): Int = b.lineStart(line)

    fun d(line: Int, visibleEnd: Boolean): Int = b.lineEnd(line, visibleEnd)

    fun a(offset: Int): V0.h_2 = direction(offset, false)

    fun i(offset: Int): V0.h_2 = direction(offset, true)

    private fun direction(offset: Int, paragraph: Boolean): V0.h_2 {
        val text = b.text
        val start = text.lastIndexOf('\n', offset - 1) + 1
        val end = text.indexOf('\n', offset).let { if (it < 0) text.length else it }
        val bidi = Bidi(text.substring(start, end), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
        val rtl = if (paragraph) !bidi.baseIsLeftToRight() else bidi.getLevelAt(offset - start) % 2 == 1
        return if (rtl) V0.h_2.Rtl else V0.h_2.Ltr
    }
}
