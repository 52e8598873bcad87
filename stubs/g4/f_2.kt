// Stand-in for Compose text's layout helpers (shrunk g4.f_2): N and O are the ellipsized left
// (LTR) and right (RTL) paddings that correct the position of an ellipsized line.
package g4

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

object f_2 {
    private const val ELLIPSIS = "\u2026"

    @JvmStatic
    fun N(layout: Layout, line: Int, paint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || lineLeft >= 0) return 0f
        val horizontal = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))
        val length = (horizontal - lineLeft) + paint.measureText(ELLIPSIS)
        val free = if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) (layout.width - length) / 2f else layout.width - length
        return abs(lineLeft) + free
    }

    @JvmStatic
    fun O(layout: Layout, line: Int, paint: Paint): Float {
        val lineRight = layout.getLineRight(line)
        if (layout.getEllipsisCount(line) <= 0 || layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT || layout.width >= lineRight) return 0f
        val horizontal = layout.getPrimaryHorizontal(layout.getLineStart(line) + layout.getEllipsisStart(line))
        val length = (lineRight - horizontal) + paint.measureText(ELLIPSIS)
        val free = if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) (layout.width - length) / 2f else layout.width - length
        return layout.width - lineRight - free
    }
}
