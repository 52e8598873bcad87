/*
 * Defines a replacement span that draws nothing and takes its size from the paint's font metrics
 * during getSize. getSize copies those metrics into the line's metrics, keeping the line tall
 * enough for the text even though the span itself has zero width. getSize must run before
 * getFontMetrics or getPlaceholderHeight, because it sets the laid-out flag and fills the lateinit
 * metrics they return.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil

internal class PlaceholderSpan : ReplacementSpan() {

    private var placeholderWidth: Int = 0
    private var placeholderHeight: Int = 0
    private lateinit var fontMetrics: FontMetricsInt
    /**
     * Set by getSize and checked by getPlaceholderHeight, so reading the height before layout
     * throws IllegalStateException.
     */
    private var laidOut = false

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint:
        Paint
    ) {
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: FontMetricsInt?
    ): Int {
        laidOut = true
        fontMetrics = paint.fontMetricsInt

        // Rejects metrics where descent is not greater than ascent, e.g. ascent -10 with descent
        // -12, which would give a negative line height.
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }

        // Both dimensions evaluate to 0, so the span takes no horizontal space.
        placeholderWidth = ceil(0f).toInt()
        placeholderHeight = ceil(0f).toInt()

        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetrics.ascent
            fontMetricsInt.descent = fontMetrics.descent
            fontMetricsInt.leading = fontMetrics.leading
            // The ascent is raised only if the placeholder would not fit above the baseline, e.g.
            // with height 0 and ascent -10 the test -10 > 0 fails and -10 is kept.
            if (fontMetricsInt.ascent > -getPlaceholderHeight()) {
                fontMetricsInt.ascent = -getPlaceholderHeight()
            }
            // top and bottom are only widened to cover the adjusted ascent and descent, never
            // narrowed.
            fontMetricsInt.top = fontMetrics.top.coerceAtMost(fontMetricsInt.ascent)
            fontMetricsInt.bottom = fontMetrics.bottom.coerceAtLeast(fontMetricsInt.descent)
        }

        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return placeholderWidth
    }

    fun getFontMetrics(): FontMetricsInt {
        return fontMetrics
    }

    /**
     * Throws IllegalStateException if called before getSize has run.
     */
    fun getPlaceholderHeight(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return placeholderHeight
    }
}
