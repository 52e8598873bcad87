package app.ads

import android.util.Log

import integrity.ResponseCallback

import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineScope

import network.HttpRequests

/**
 * Lifecycle event logging coroutine
 *
 * - Logs the event to Logcat
 * - Sends the event with a post request
 */
internal class LifecycleEventLogger(
    private val event: String,
    private val httpClient: HttpClient,
    private val uid: String,
    private val versionName: String,
    private val timeout: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(i: CoroutineScope) {
        // The log line is written before the request is sent, so it appears even when the request
        // fails.
        Log.d("LifeCycleEvent", "Event: $event")
        // Every lifecycle event results in one request, and its response goes to
        // ResponseCallback(2).
        HttpRequests.sendPostRequest(
            httpClient,
            uid,
            versionName,
            timeout,
            event = event,
            callback = ResponseCallback(2)
        )
    }
}
