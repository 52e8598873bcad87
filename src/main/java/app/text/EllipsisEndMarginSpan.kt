/*
 * Defines a leading-margin span that reserves no margin width and uses its draw hook only to move
 * the canvas. When the span is drawn for the last line of a layout and that line is ellipsized, it
 * translates the canvas horizontally by the sum of two offsets computed by f_2. Every other line
 * is left untouched.
 */
package app.text

import L0.x_2
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import g4.f_2

internal class EllipsisEndMarginSpan() :
    LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        c: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Both layout and paint are needed to find the line and compute its offsets, so without
        // either the call returns without drawing or moving anything.
        if (layout == null || paint == null) return

        // The span's start offset identifies the line being drawn, e.g. in a 3-line layout only
        // line index 2 passes the next check.
        val line = layout.getLineForOffset(start)

        // only in last line
        if (line != layout.lineCount - 1) return

        x_2.a

        if (layout.getEllipsisCount(line) > 0) {

            // shift the ellipsized last line by the ellipsis paddings on both sides
            val offsetX = f_2.N(layout, line, paint) +
                    f_2.O(layout, line, paint)

            // A zero sum is skipped so no translate happens, and the canvas is unwrapped with !!
            // only when a shift is actually needed.
            if (offsetX != 0f) {
                c!!.translate(offsetX, 0f)
            }
        }
    }
}
