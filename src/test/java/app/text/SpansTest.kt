/*
 * Checks two text spans under Robolectric: a placeholder span that picks up font metrics only
 * while it is being measured, and a leading-margin span that moves the canvas only for an
 * ellipsized last line. A fake paint supplies fixed metrics and a fixed text width, so every
 * expected number can be worked out by hand.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint.FontMetricsInt
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpansTest {
    /**
     * Paint whose integer font metrics come straight from the constructor, with leading always 1;
     * measureText returns 5 for any string, and that width feeds the free-space arithmetic in the
     * ellipsis test.
     */
    private class Metrics(val ascent: Int, val descent: Int, val top: Int, val bottom: Int) : TextPaint() {
        override fun getFontMetricsInt() = FontMetricsInt().also {
            it.ascent = ascent; it.descent = descent; it.top = top; it.bottom = bottom; it.leading = 1
        }
        override fun measureText(text: String) = 5f
    }

    @Test
    fun placeholderTakesLineMetricsFromThePaintOnlyInGetSize() {
        val span = PlaceholderSpan()
        // No height exists until getSize has run once, so reading it first throws.
        assertThrows(IllegalStateException::class.java) { span.getPlaceholderHeight() }
        val fm = FontMetricsInt()
        // getSize reports zero width and writes into fm; fm's top and bottom receive the paint's
        // ascent and descent (-8 and 3), not the paint's own top and bottom (-5 and 2).
        assertEquals(0, span.getSize(Metrics(-8, 3, -5, 2), "x", 0, 1, fm))
        assertEquals(listOf(-8, 3, 1, -8, 3), listOf(fm.ascent, fm.descent, fm.leading, fm.top, fm.bottom))
        assertEquals(0, span.getPlaceholderHeight())
        // The span keeps the paint's metrics unchanged, so its top stays -5 even though fm was
        // given -8.
        assertEquals(-5, span.getFontMetrics().top)
        // A null metrics object is accepted and the width is still 0.
        assertEquals(0, span.getSize(Metrics(-8, 3, -9, 4), "x", 0, 1, null))
        // A paint whose metrics are all zero is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { span.getSize(Metrics(0, 0, 0, 0), "x", 0, 1, fm) }
    }

    @Test
    fun ellipsisMarginShiftsOnlyAnEllipsizedLastLine() {
        val paint = Metrics(-8, 3, -9, 4)
        var ellipsized = 1
        var left = -10f
        @Suppress("DEPRECATION")
        val layout = object : StaticLayout("ab\ncd", paint, 100, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false) {
            override fun getEllipsisCount(line: Int) = ellipsized
            override fun getEllipsisStart(line: Int) = 0
            override fun getLineLeft(line: Int) = left
            override fun getPrimaryHorizontal(offset: Int) = 30f
        }
        val shifts = ArrayList<Float>()
        val canvas = object : Canvas() {
            override fun translate(dx: Float, dy: Float) { shifts += dx }
        }
        val span = EllipsisEndMarginSpan()
        // Start 3 selects the second and last line "cd" and start 0 the first line; passing null
        // for the layout checks the no-layout path.
        fun draw(start: Int, l: Layout? = layout) = span.drawLeadingMargin(canvas, paint, 0, 1, 0, 0, 0, "ab\ncd", start, start + 2, true, l)
        assertEquals(0, span.getLeadingMargin(true))
        // Of the five draws, only the final one may translate; the others cover a first line, a
        // missing layout, a line with no ellipsis, and a line whose left edge is -10.
        draw(3)
        draw(0)
        draw(3, null)
        ellipsized = 0
        draw(3)
        ellipsized = 1
        left = 0f
        draw(3)
        // 10 (left overhang) + 100 - ((30 + 10) + 5) free space
        assertEquals(listOf(65f), shifts)
    }
}
