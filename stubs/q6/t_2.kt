// Stand-in for ktor's HttpMethod constants (shrunk name q6.t_2): b = POST, c = GET, the served values.
package q6

import io.ktor.http.HttpMethod

object t_2 {
    @JvmField
    val b: HttpMethod = HttpMethod.Post

    @JvmField
    val c: HttpMethod = HttpMethod.Get
}
