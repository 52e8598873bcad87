/*
 * Sends authenticated POST requests to the code service and turns each reply into a CodeResult.
 * Both methods use one shared HttpClient. Each attaches the uid and version as query parameters
 * and a bearer token from TokenUtils, maps an unresolved host to NO_INTERNET and translates HTTP
 * statuses into CodeErrorType values. generateCode also sends an integrity token and a random
 * timeout and decodes a 200 body into a CodeResponse, while checkSplash returns the 200 body as a
 * raw string.
 */
package generatecode

import android.content.Context
import app.ads.TokenUtils
import integrity.IntegrityTokenFetcher
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.nio.channels.UnresolvedAddressException
import results.CodeError
import results.CodeErrorType
import results.CodeResult
import results.CodeSuccess

class CodeFetcher(private val httpClient: HttpClient) {

    suspend fun generateCode(
        uid: String,
        version: String,
        context: Context,
        isAd: Boolean
    ): CodeResult {
        val response = try {
            // The timeout value spans 2 to 1000 for ads and 1 to 999 otherwise, so a random draw
            // of 7 sends 14 or 13.
            httpClient.post("https://api.codeservice.example/generateCode") {
                parameter("uid", uid)
                parameter("ver", version)
                parameter("integrityToken", IntegrityTokenFetcher.fetchToken(uid, context))
                // Timeout is even when isAd is set, odd otherwise
                parameter("timeout", (if (isAd) 1..500 else 1..500).random() * 2 - if (isAd) 0 else 1)
                contentType(ContentType.Application.Json)
                header("android", true)
                header(HttpHeaders.Authorization, "Bearer ${TokenUtils.getToken(uid)}")
            }
        } catch (_: UnresolvedAddressException) {
            // Only these two exceptions become errors; any other exception from building or
            // sending the request propagates to the caller.
            return CodeError(CodeErrorType.NO_INTERNET)
        } catch (_: SerializationException) {
            return CodeError(CodeErrorType.SERIALIZATION)
        }

        // Unlisted statuses fall to UNKNOWN, so 404 gives UNKNOWN while 503 gives SERVER_ERROR.
        return when (response.status.value) {
            200 -> {
                val json = response.body<String>()
                // Parsing and decoding run outside the try, so malformed JSON here throws instead
                // of returning SERIALIZATION.
                val parsedJson = Json.parseToJsonElement(json)
                CodeSuccess(Json.decodeFromJsonElement(CodeResponse.serializer(), parsedJson))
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

    suspend fun checkSplash(uid: String, version: String): CodeResult {
        val response = try {
            httpClient.post("https://api.codeservice.example/splash") {
                parameter("uid", uid)
                parameter("ver", version)
                header("android", true)
                header(HttpHeaders.Authorization, "Bearer ${TokenUtils.getToken(uid)}")
            }
        } catch (_: UnresolvedAddressException) {
            return CodeError(CodeErrorType.NO_INTERNET)
        } catch (_: SerializationException) {
            return CodeError(CodeErrorType.SERIALIZATION)
        }

        // This mapping has no 423 branch, so a 423 here yields UNKNOWN.
        return when (response.status.value) {
            200 -> {
                val json = response.body<String>()
                // Here the success value is the unparsed body string, not a CodeResponse.
                CodeSuccess(json)
            }
            401 -> CodeError(CodeErrorType.UNAUTHORIZED)
            409 -> CodeError(CodeErrorType.CONFLICT)
            408 -> CodeError(CodeErrorType.REQUEST_TIMEOUT)
            413 -> CodeError(CodeErrorType.PAYLOAD_TOO_LARGE)
            in 500..599 -> CodeError(CodeErrorType.SERVER_ERROR)
            else -> CodeError(CodeErrorType.UNKNOWN)
        }
    }
}
