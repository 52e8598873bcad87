// Stand-in for ktor's OutgoingContent (shrunk name r6.e_2): c() is its headers.
package r6

import io.ktor.http.Headers

abstract class e_2 {
    open fun c(): q6.o_2 = q6.o_2(Headers.Empty)
}
