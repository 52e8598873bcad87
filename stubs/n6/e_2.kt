// Stand-in for ktor's bodyAsText (shrunk name n6.e_2.a), served.
package n6

import io.ktor.client.statement.bodyAsText
import java.nio.charset.Charset

object e_2 {
    @JvmStatic
    suspend fun a(response: b_2, fallbackCharset: Charset): String = response.r.bodyAsText(fallbackCharset)
}
