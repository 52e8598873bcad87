// Stand-in for Compose's MultiParagraph (shrunk K0.n_2), laid out monospaced so that positions can be worked out by
// hand: each character is `charWidth` wide and each line `lineHeight` tall, from (0, 0); a line ends after a '\n' or
// where the next character would pass the width `d`. c(y) is getLineForVerticalPosition, d(line)/b(line) a line's
// top/bottom, f(rect, granularity, strategy) getRangeForRect: from the first to the last character (granularity 0) or
// word (1) whose bounds `strategy` accepts, TextRange.Zero when none.
package K0

import java.text.BreakIterator

class n_2(@JvmField val text: String, @JvmField val d: Float, @JvmField val charWidth: Float, @JvmField val lineHeight: Float) {
    private val starts = ArrayList<Int>().apply {
        add(0)
        val perLine = maxOf(1, (d / charWidth).toInt())
        var column = 0
        for ((index, char) in text.withIndex()) when {
            char == '\n' -> add(index + 1).also { column = 0 }
            // A line breaks at the character that would overflow, mid-word if need be, where
            // Compose's layout breaks between words where it can.
            column == perLine -> add(index).also { column = 1 }
            else -> column++
        }
    }

    fun lineForOffset(offset: Int): Int = starts.indexOfLast { it <= offset }.coerceAtLeast(0)

    fun lineStart(line: Int): Int = starts[line]

    /** Where [line] ends, after its '\n'; with [visibleEnd], before its trailing whitespace. */
    fun lineEnd(line: Int, visibleEnd: Boolean): Int {
        var end = if (line + 1 < starts.size) starts[line + 1] else text.length
        if (visibleEnd) while (end > starts[line] && text[end - 1].isWhitespace()) end--
        return end
    }

    fun c(y: Float): Int = (y / lineHeight).toInt().coerceIn(0, starts.size - 1)

    fun d(line: Int): Float = line * lineHeight

    fun b(line: Int): Float = (line + 1) * lineHeight

    /** The x of [offset]'s left edge. */
    fun x(offset: Int): Float = (offset - starts[lineForOffset(offset)]) * charWidth

    /** getOffsetForPosition: the offset nearest to [position] (an Offset) on the line under it. */
    fun offsetAt(position: Long): Int {
        val line = c(j0.c_2.e(position))
        return starts[line] + Math.round(j0.c_2.d(position) / charWidth).coerceIn(0, lineEnd(line, true) - starts[line])
    }

    private fun box(offset: Int): j0.d_2 {
        val line = lineForOffset(offset)
        return j0.d_2(x(offset), d(line), x(offset) + charWidth, b(line))
    }

    fun f(rect: j0.d_2, granularity: Int, strategy: E_2): Long {
        var first = -1
        var last = -1
        fun consider(start: Int, end: Int) {
            val head = box(start)
            val tail = box(end - 1)
            if (strategy.a(j0.d_2(minOf(head.a_4, tail.a_4), head.b, maxOf(head.c, tail.c), tail.d), rect)) {
                if (first < 0) first = start
                last = end
            }
        }
        if (granularity == 1) {
            val words = BreakIterator.getWordInstance().also { it.setText(text) }
            var start = words.first()
            var end = words.next()
            while (end != BreakIterator.DONE) {
                if (text.substring(start, end).any(Char::isLetterOrDigit)) consider(start, end)
                start = end
                end = words.next()
            }
        } else {
            for (index in text.indices) if (text[index] != '\n') consider(index, index + 1)
        }
        return if (first < 0) I_2.b else H6.d_2.e(first, last)
    }
}
