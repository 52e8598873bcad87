// Stand-in for ktor's HttpClientCall (shrunk name c6.c_2): a_4 the client, d() the request, e() the response.
package c6

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.HttpMethod
import io.ktor.http.Url

open class c_2(@JvmField val a_4: HttpClient, private val request: Request, private val response: n6.b_2) {
    constructor(call: HttpClientCall) : this(call.client, Request(call.request), n6.b_2(call.response))

    fun d(): Request = request

    fun e(): n6.b_2 = response

    /** ktor's HttpRequest: A() is its method. */
    class Request(@JvmField val r: HttpRequest) {
        fun A(): HttpMethod = r.method

        fun getUrl(): Url = r.url
    }
}
