/*
 * Sends one JSON report per call and always reports an outcome through the callback: the HTTP
 * status when a response arrives, or -1 when the request throws.
 */
package network

import android.util.Log
import app.ads.TokenUtils
import integrity.ResponseCallback
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The app's one report sender (lifecycle events and integrity-failure reports): POSTs
 * {uid, tag, time, event} to the report endpoint; the callback gets the HTTP status, or -1 when
 * the request could not be made.
 */
object HttpRequests {
    suspend fun sendPostRequest(
        httpClient: HttpClient,
        uid: String,
        tag: String,
        time: Long,
        event: String,
        callback: ResponseCallback
    ) {
        val report = buildJsonObject {
            put("uid", uid)
            put("tag", tag)
            put("time", time)
            put("event", event)
        }
        val status = try {
            httpClient.post("https://backend.example/api/report") {
                parameter("uid", uid)
                header("android", true)
                // The bearer token is derived from uid through TokenUtils on every request.
                header(HttpHeaders.Authorization, "Bearer ${TokenUtils.getToken(uid)}")
                setBody(TextContent(report.toString(), ContentType.Application.Json))
            }.status.value
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("HttpRequests", "Report not sent", e)
            -1
        }
        callback(status)
    }
}
