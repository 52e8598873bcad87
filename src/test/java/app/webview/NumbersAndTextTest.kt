/*
 * Checks integer and text helpers against hand-computed tables: division and base-2 logarithm in
 * each RoundingMode, packing two ints into a long, overflow-checked addition, index checks,
 * precondition helpers, Unicode character classes and string interleaving. Exception messages are
 * compared word for word, so rewording them in the helpers breaks these tests.
 */
package app.webview

import app.rewards.AppUtils
import app.settings.SettingsUi
import helpers.checkedAdd
import helpers.normalizePacked
import helpers.packIntPair
import java.math.RoundingMode.*
import org.junit.Assert.*
import org.junit.Test

class NumbersAndTextTest {
    private val u = NetworkUtils

    /**
     * Runs the block, requires it to throw the given type and returns that exception's message.
     */
    private fun <T : Throwable> message(type: Class<T>, block: () -> Unit) = assertThrows(type) { block() }.message

    @Test
    fun divideRoundsInEveryMode() {
        val modes = listOf(DOWN, FLOOR, UP, CEILING, HALF_DOWN, HALF_UP, HALF_EVEN)
        // Each key is dividend to divisor, and each list follows the modes order. For 5/2 = 2.5:
        // DOWN and FLOOR give 2, UP and CEILING give 3, HALF_DOWN gives 2, HALF_UP gives 3 and
        // HALF_EVEN gives the even 2. For 7/-3 ≈ -2.33: FLOOR gives -3, CEILING gives -2, and all
        // half modes give the nearer -2.
        val expected = mapOf(
            (-7 to 2) to listOf(-3, -4, -4, -3, -3, -4, -4),
            (7 to 2) to listOf(3, 3, 4, 4, 3, 4, 4),
            (5 to 2) to listOf(2, 2, 3, 3, 2, 3, 2),
            (7 to -3) to listOf(-2, -3, -3, -2, -2, -2, -2),
            (8 to 3) to listOf(2, 2, 3, 3, 3, 3, 3),
            (-8 to 3) to listOf(-2, -3, -3, -2, -3, -3, -3),
            (6 to 3) to listOf(2, 2, 2, 2, 2, 2, 2),
        )
        for ((pq, values) in expected) assertEquals("$pq", values, modes.map { u.divide(pq.first, pq.second, it) })
        assertEquals(2, u.divide(6, 3, UNNECESSARY))
        // UNNECESSARY is allowed only when the division is exact; a zero divisor fails with the
        // JVM's own message.
        assertEquals("mode was UNNECESSARY, but rounding was necessary", message(ArithmeticException::class.java) { u.divide(7, 2, UNNECESSARY) })
        assertEquals("/ by zero", message(ArithmeticException::class.java) { u.divide(1, 0, FLOOR) })
    }

    @Test
    fun logPackingOverflowAndIndexChecks() {
        val modes = listOf(FLOOR, CEILING, HALF_UP)
        // The lists are FLOOR, CEILING, HALF_UP. The half-way split falls at 2^(k+0.5): 2^2.5 ≈
        // 5.66, so 5 rounds to 2 and 6 to 3; 2^3.5 ≈ 11.31, so 11 rounds to 3 and 12 to 4.
        // Int.MAX_VALUE lies between 2^30 and 2^31.
        val expected = mapOf(1 to listOf(0, 0, 0), 5 to listOf(2, 3, 2), 6 to listOf(2, 3, 3), 11 to listOf(3, 4, 3),
            12 to listOf(3, 4, 4), Int.MAX_VALUE to listOf(30, 31, 31))
        for ((x, values) in expected) assertEquals("$x", values, modes.map { u.log2(x, it) })
        // For 6 ≈ 2^2.58, only DOWN gives 2; UP and both remaining half modes give 3.
        assertEquals(listOf(2, 3, 3, 3), listOf(DOWN, UP, HALF_DOWN, HALF_EVEN).map { u.log2(6, it) })
        assertEquals(3, u.log2(8, UNNECESSARY))
        assertThrows(ArithmeticException::class.java) { u.log2(6, UNNECESSARY) }
        // Zero and negative inputs are rejected before any rounding is applied.
        assertEquals("x (0) must be > 0", message(IllegalArgumentException::class.java) { u.log2(0, FLOOR) })
        assertThrows(IllegalArgumentException::class.java) { u.log2(-4, CEILING) }

        // The first int goes into the high 32 bits, and the second's bits fill the low 32 (-1 as
        // 0xFFFFFFFF), giving 0x1_FFFFFFFF.
        assertEquals(0x1FFFFFFFFL, u.packInts(1, -1))
        assertEquals(0x1FFFFFFFFL, packIntPair(1, -1))
        // normalizePacked must leave this value unchanged.
        assertEquals(0x7FFFFFFF80000000L, normalizePacked(0x7FFFFFFF80000000L))
        // The components are rounded before packing: 1.5 becomes 2 (high half) and -2.5 becomes
        // -2, stored as 0xFFFFFFFE (low half).
        assertEquals(0x2FFFFFFFEL, u.roundToIntOffset(j0.c_2.of(1.5f, -2.5f)))

        // Adding values of opposite sign never overflows, so MAX + MIN gives -1; going past either
        // end throws, and the message names both operands.
        assertEquals(-2L, checkedAdd(-5, 3))
        assertEquals(-1L, checkedAdd(Long.MAX_VALUE, Long.MIN_VALUE))
        assertEquals("overflow: checkedAdd(9223372036854775807, 1)", message(ArithmeticException::class.java) { checkedAdd(Long.MAX_VALUE, 1) })
        assertThrows(ArithmeticException::class.java) { checkedAdd(Long.MIN_VALUE, -1) }

        val s = SettingsUi
        // Valid ranges: an element index lies in [0, size), a position index in [0, size], and a
        // range needs 0 <= from <= to <= size, which includes empty and full ranges.
        s.checkElementIndex(2, 3)
        s.checkPositionIndex(3, 3)
        s.checkRangeIndexes(1, 1, 3)
        s.checkRangeIndexes(0, 3, 3)
        val outOfBounds = IndexOutOfBoundsException::class.java
        assertEquals("index: 3, size: 3", message(outOfBounds) { s.checkElementIndex(3, 3) })
        assertEquals("index: -1, size: 3", message(outOfBounds) { s.checkElementIndex(-1, 3) })
        assertEquals("index: 4, size: 3", message(outOfBounds) { s.checkPositionIndex(4, 3) })
        // Out-of-bounds indexes are reported as IndexOutOfBoundsException even when from > to;
        // only an in-bounds but reversed pair gives IllegalArgumentException.
        assertEquals("fromIndex: -1, toIndex: -2, size: 3", message(outOfBounds) { s.checkRangeIndexes(-1, -2, 3) })
        assertEquals("fromIndex: 2, toIndex: 4, size: 3", message(outOfBounds) { s.checkRangeIndexes(2, 4, 3) })
        assertEquals("fromIndex: 2 > toIndex: 1", message(IllegalArgumentException::class.java) { s.checkRangeIndexes(2, 1, 3) })

        assertTrue(u.isEqual(3, 3) && s.isSameValue(3, 3) && AppUtils.isSameValue(3, 3))
        assertFalse(u.isEqual(3, 4) || s.isSameValue(3, 4) || AppUtils.isSameValue(3, 4))
        u.requireValid("x", "bad %s", true)
        // The template's %s is replaced by the first argument, and a false condition throws A2.a
        // carrying the formatted text.
        assertEquals("bad x", message(A2.a::class.java) { u.requireValid("x", "bad %s", false) })
        u.requireArgument("m", true)
        assertEquals("m", message(IllegalArgumentException::class.java) { u.requireArgument("m", false) })
        u.checkNonNegative(0)
        assertThrows(IllegalArgumentException::class.java) { u.checkNonNegative(-1) }
        u.ensureNotNull(1, "m")
        // A null value throws NullPointerException with the given message; a non-null value
        // passes.
        assertEquals("m", message(NullPointerException::class.java) { u.ensureNotNull(null, "m") })
    }

    @Test
    fun characterClassesAndInterleave() {
        fun codes(text: String) = text.map { it.code }
        // Punctuation includes ASCII brackets, dashes, underscore and guillemets, but not + or $.
        // Whitespace includes no-break space and the line separator but not zero-width space.
        // Inline whitespace keeps tab and CR but excludes \n and the line and paragraph
        // separators.
        assertTrue(codes("-()_!«»").all(u::isPunctuation))
        assertFalse(codes("a+$ 1").any(u::isPunctuation))
        assertTrue(codes(" \t\n\r\u00a0\u2028").all(u::isWhitespace))
        assertFalse(codes("a\u200b_").any(u::isWhitespace))
        assertTrue(codes(" \t\r\u00a0\u3000").all(u::isInlineWhitespace))
        assertFalse(codes("\n\u2028\u2029a").any(u::isInlineWhitespace))

        val s = SettingsUi
        // Characters alternate starting with the first string, which must be the same length as
        // the second or exactly one longer; any other length pair throws.
        assertEquals("axbyc", s.interleave("abc", "xy"))
        assertEquals("axby", s.interleave("ab", "xy"))
        assertEquals("", s.interleave("", ""))
        assertEquals("Invalid input received", message(IllegalArgumentException::class.java) { s.interleave("a", "xy") })
        assertThrows(IllegalArgumentException::class.java) { s.interleave("abc", "x") }
    }
}
