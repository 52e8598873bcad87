// Stand-in for ktor's HttpRequestBuilder (shrunk name m6.d_2): c is the served builder, a its URL, b(m) sets the method.
package m6

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder

class d_2 {
    @JvmField
    val c = HttpRequestBuilder()

    @JvmField
    val a: URLBuilder = c.url

    fun b(method: HttpMethod) {
        c.method = method
    }
}
