/*
 * Forwards every lifecycle event of the owner it observes to EventLogger, together with the uid,
 * version name and timeout fixed at construction; the HTTP client serves only to build that one
 * logger.
 */
package app.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import events.EventLogger
import io.ktor.client.HttpClient

/** Sends one lifecycle report per event of the observed owner (through EventLogger). */
class EventLoggingObserver(
    httpClient: HttpClient,
    private val versionName: String,
    private val uid: String,
    private val timeout: Long
) : LifecycleEventObserver {
    private val logger = EventLogger(httpClient)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        logger.onEvent(event, uid, versionName, timeout)
    }
}
