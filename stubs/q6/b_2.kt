// Stand-in for ktor's URL codecs (shrunk name q6.b_2): e = decodeURLQueryComponent$default, served.
package q6

import io.ktor.http.decodeURLQueryComponent

object b_2 {
    /** Mask bit 4 leaves plusIsSpace at its default, false; the charset is UTF-8. */
    @JvmStatic
    fun e(text: String, start: Int, end: Int, plusIsSpace: Boolean, mask: Int): String =
        text.decodeURLQueryComponent(start, end, (mask and 4) == 0 && plusIsSpace)
}
