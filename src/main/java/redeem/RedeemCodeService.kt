/*
 * Maps one authenticated POST for a user's redeemed codes onto a CodeResult. An unresolved host
 * becomes NO_INTERNET, a 200 body is decoded as a JSON list, and every other status selects
 * exactly one error kind.
 */
package redeem

import app.ads.TokenUtils
import generatecode.RedeemedCode
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.HttpHeaders
import java.nio.channels.UnresolvedAddressException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import results.CodeError
import results.CodeErrorType
import results.CodeResult
import results.CodeSuccess

/** Fetches the codes a user has redeemed; on 200 the success value is a List<RedeemedCode>. */
class RedeemCodeService(private val httpClient: HttpClient) {
    suspend fun fetchRedeemedCodes(uid: String): CodeResult {
        val response = try {
            httpClient.post("https://api.codeservice.example/redeemedCodes") {
                parameter("uid", uid)
                header("android", true)
                header(HttpHeaders.Authorization, "Bearer ${TokenUtils.getToken(uid)}")
            }
        } catch (_: UnresolvedAddressException) {
            return CodeError(CodeErrorType.NO_INTERNET)
        }
        return when (response.status.value) {
            // The body is read as text and decoded separately, so malformed JSON yields
            // SERIALIZATION instead of an exception, and an empty JSON array gives an empty list.
            200 -> try {
                CodeSuccess(Json.decodeFromString(ListSerializer(RedeemedCode.serializer()), response.body<String>()))
            } catch (_: SerializationException) {
                CodeError(CodeErrorType.SERIALIZATION)
            }
            401 -> CodeError(CodeErrorType.UNAUTHORIZED)
            409 -> CodeError(CodeErrorType.CONFLICT)
            408 -> CodeError(CodeErrorType.REQUEST_TIMEOUT)
            413 -> CodeError(CodeErrorType.PAYLOAD_TOO_LARGE)
            423 -> CodeError(CodeErrorType.LOCKED)
            in 500..599 -> CodeError(CodeErrorType.SERVER_ERROR)
            else -> CodeError(CodeErrorType.UNKNOWN)
        }
    }
}
