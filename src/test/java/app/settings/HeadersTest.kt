/*
 * Tests SettingsUi.headersOf, which takes alternating names and values, trims each one, keeps
 * their order and leaves the caller's array unchanged. Invalid input is rejected with
 * IllegalArgumentException, and the exact message text is asserted.
 */
package app.settings

import org.junit.Assert.*
import org.junit.Test

class HeadersTest {
    /**
     * Returns only the message, so every case compares its full text.
     */
    private fun refused(vararg namesAndValues: String?) =
        assertThrows(IllegalArgumentException::class.java) { SettingsUi.headersOf(*namesAndValues) }.message

    @Test
    fun headersAreTrimmedAndKeptInOrder() {
        // Trimming strips the outer spaces, a tab inside a value is allowed, and an empty value is
        // kept.
        val args = arrayOf(" Accept ", " text/html ", "X-Tab", "a\tb", "Empty", "")
        val headers = SettingsUi.headersOf(*args).headers
        assertEquals(listOf("Accept" to "text/html", "X-Tab" to "a\tb", "Empty" to ""), (0 until headers.size).map { headers.name(it) to headers.value(it) })
        assertEquals(" Accept ", args[0])
        assertEquals(0, SettingsUi.headersOf().headers.size)
    }

    @Test
    fun badNamesAndValuesAreRefused() {
        assertEquals("Expected alternating header names and values", refused("a"))
        assertEquals("Headers cannot be null", refused("a", null))
        // A name of a single space trims to empty and is refused as such.
        assertEquals("name is empty", refused(" ", "v"))
        // Names are checked after trimming, so the inner space is reported at index 1. The message
        // gives the character as two hex digits.
        assertEquals("Unexpected char 0x20 at 1 in header name: a b", refused("a b", "v"))
        assertEquals("Unexpected char 0x7f at 1 in header name: a\u007f", refused("a\u007f", "v"))
        // Non-ASCII name characters are refused.
        assertEquals("Unexpected char 0xe9 at 0 in header name: é", refused("é", "v"))
        assertEquals("Unexpected char 0x0a at 1 in a value: b\nc", refused("a", "b\nc"))
        assertEquals("Unexpected char 0x7f at 0 in a value: \u007f", refused("a", "\u007f"))
        // A sensitive header's value stays out of the message.
        assertEquals("Unexpected char 0x01 at 1 in Cookie value", refused("Cookie", "x\u0001y"))
        // The name match is case-insensitive, and line feeds in values are refused as well.
        assertEquals("Unexpected char 0x0a at 1 in authorization value", refused("authorization", "x\ny"))
    }
}
