// Stand-in for OkHttp's Headers and its helpers (invented package http): HttpHeaders holds the
// checked names and values as okhttp3.Headers; format and isSensitiveHeader are OkHttp's own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package http

class HttpHeaders(namesAndValues: Array<String>) {
    @JvmField
    val headers: okhttp3.Headers = okhttp3.Headers.Builder().apply {
        for (i in namesAndValues.indices step 2) addUnsafeNonAscii(namesAndValues[i], namesAndValues[i + 1])
    }.build()

    override fun toString() = headers.toString()
}

fun format(format: String, vararg args: Any): String = okhttp3.internal.format(format, *args)

fun isSensitiveHeader(name: String): Boolean = okhttp3.internal.isSensitiveHeader(name)
