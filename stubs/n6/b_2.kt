// Stand-in for ktor's HttpResponse (shrunk name n6.b_2): wraps the served response; g() status (a = code),
// b() headers, c() call, d() content (the saved body when one is given).
@file:OptIn(InternalAPI::class)

package n6

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI

class b_2(@JvmField val r: HttpResponse, private val saved: ByteArray? = null) {
    fun g() = Status(r.status)

    fun b() = q6.o_2(r.headers)

    fun c() = c6.c_2(r.call)

    fun d(): ByteReadChannel = if (saved != null) ByteReadChannel(saved) else r.rawContent

    class Status(@JvmField val s: HttpStatusCode) {
        @JvmField
        val a = s.value

        override fun toString() = s.toString()
    }
}
