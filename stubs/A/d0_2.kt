// Stand-in for a shrunk multi-kind lambda (A.d0_2): kind 15 appends each header name and its values to
// a ktor HeadersBuilder (ktor's mergeHeaders).
package A

import io.ktor.http.HeadersBuilder

class d0_2(private val first: Any?, private val kind: Int) : (String, List<String>) -> Unit {
    override fun invoke(name: String, values: List<String>) = when (kind) {
        15 -> (first as HeadersBuilder).appendAll(name, values)
        else -> throw IllegalArgumentException("lambda kind $kind")
    }
}
