// Stand-in for ktor's InsufficientSpaceException / ContentConvertException (shrunk name C6.j).
package C6

class j(message: String, cause: Throwable? = null) : Exception(message, cause)
