// Stand-in for ktor's SavedHttpCall (shrunk name c6.e_2): the call with its body kept in memory.
package c6

import io.ktor.client.HttpClient

class e_2(client: HttpClient, request: c_2.Request, response: n6.b_2, @JvmField val body: ByteArray) :
    c_2(client, request, n6.b_2(response.r, body))
