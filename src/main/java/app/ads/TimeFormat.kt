/*
 * Turns epoch milliseconds into a UTC timestamp with second precision, dropping the millisecond
 * part; a new formatter per call means no formatter is shared between threads.
 */
package app.ads

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The start time handed to the splash page's start('<time>', ...): ISO 8601, UTC. */
object TimeFormat {
    fun format(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
}
