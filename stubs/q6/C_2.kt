// Stand-in for ktor's URLBuilder.takeFrom(String) (shrunk name q6.C_2.b), served.
package q6

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

object C_2 {
    @JvmStatic
    fun b(url: URLBuilder, urlString: String): URLBuilder = url.takeFrom(urlString)
}
