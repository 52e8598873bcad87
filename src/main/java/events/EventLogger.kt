/*
 * Fires one lifecycle report per event without waiting: each call launches a new IO coroutine
 * running LifecycleEventLogger.
 */
package events

import androidx.lifecycle.Lifecycle
import app.ads.LifecycleEventLogger
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Lifecycle event sender: each event launches LifecycleEventLogger on the IO dispatcher (name = uid, label = version). */
class EventLogger(private val httpClient: HttpClient) {
    fun onEvent(event: Lifecycle.Event, name: String, label: String, timestamp: Long) {
        // A fresh scope is created per call and nothing here keeps or cancels it, so the launched
        // work runs on after onEvent returns.
        CoroutineScope(Dispatchers.IO).launch {
            LifecycleEventLogger(event.name, httpClient, name, label, timestamp).invoke(this)
        }
    }
}
