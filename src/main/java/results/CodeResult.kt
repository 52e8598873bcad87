/*
 * Callers branch on the two subclasses; CodeSuccess holds an untyped value, so the caller must
 * know what type was decoded.
 */
package results

/** Outcome of a code-service call: the decoded value, or the error kind the HTTP status maps to. */
sealed class CodeResult

data class CodeSuccess(val value: Any?) : CodeResult()

data class CodeError(val type: CodeErrorType) : CodeResult()

enum class CodeErrorType {
    NO_INTERNET, SERIALIZATION, UNAUTHORIZED, CONFLICT, REQUEST_TIMEOUT, PAYLOAD_TOO_LARGE, LOCKED, SERVER_ERROR, UNKNOWN
}
