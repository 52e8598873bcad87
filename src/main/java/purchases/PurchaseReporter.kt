/*
 * Posts one purchase as a suspend function object, so a caller can hand it straight to a coroutine
 * launch; the scope argument is not used. The request sends uid, version and timeout as query
 * parameters and a bearer token from TokenUtils.getToken(uid). Its outcome is only logged.
 */
package purchases

import android.util.Log
import app.ads.TokenUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.TextContent
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import viewmodel.DetectorsViewModel

/** Reports one purchase (its JSON as the body) to the backend, then asks the view model to refresh. */
class PurchaseReporter(
    private val httpClient: HttpClient,
    private val versionName: String,
    private val uid: String,
    private val timeout: Long,
    private val purchaseJson: String,
    private val vm: DetectorsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Only the status code is read, so any status, error statuses included, is logged as
            // reported.
            val status = httpClient.post("https://backend.example/api/purchase") {
                parameter("uid", uid)
                parameter("ver", versionName)
                parameter("timeout", timeout)
                header("android", true)
                header(HttpHeaders.Authorization, "Bearer ${TokenUtils.getToken(uid)}")
                setBody(TextContent(purchaseJson, ContentType.Application.Json))
            }.status.value
            Log.d("PurchaseReporter", "Purchase reported: $status")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("PurchaseReporter", "Purchase report failed", e)
        }
        // Reached after both a logged success and a logged failure, so the screen reloads
        // whichever way the report went.
        vm.refresh()
    }
}
