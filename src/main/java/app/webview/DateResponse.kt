/*
 * Only defines the four periods a reward can count for.
 */
package app.webview

/** The splash page's unlock rewards: product id -> (quantity, the period it counts for), held in PollCallback.stateFlow. */
class DateResponse {
    enum class TimeCode { DAY, WEEK, MONTH, YEAR }
}
