// Stand-in for ktor's HttpClientCallLogger (shrunk name j6.d_2): b collects the request log; a()
// (closeRequestLog) hands the trimmed log to the logger once.
package j6

class d_2(private val logger: (String) -> Unit) {
    @JvmField
    val b = StringBuilder()
    private var requestLogged = false

    fun a() {
        // A plain flag, whereas ktor uses an atomic compare-and-set and then signals its response
        // logging.
        if (requestLogged) return
        requestLogged = true
        val message = b.trim().toString()
        if (message.isNotEmpty()) logger(message)
    }
}
