// Stand-in for ktor's Headers (shrunk name q6.o_2): wraps the served Headers; a() = entries(), b() = forEach.
package q6

import io.ktor.http.Headers

class o_2(@JvmField val h: Headers) {
    fun a(): Set<Map.Entry<String, List<String>>> = h.entries()

    fun b(body: (String, List<String>) -> Unit) = h.forEach(body)
}
