// Stand-in for ktor's HttpStatement (shrunk name n6.j): b() executes the request on the client, served.
package n6

import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpStatement

class j(private val builder: m6.d_2, private val client: HttpClient) {
    suspend fun b(): b_2 = b_2(HttpStatement(builder.c, client).execute())
}
