/*
 * Checks that lifecycle events reach the fake backend's report endpoint exactly once each and stop
 * after disposal. This is tested for the app's own observer, for a directly created
 * LifecycleEffect, and for a composed LifecycleLoggingRestarter on test-owned lifecycles.
 */
package app.ads

import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.settings.LifecycleLoggingRestarter
import backend.Backend
import io.ktor.client.HttpClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class LifecycleEffectTest {
    @Before
    fun reset() = Backend.reset()

    /**
     * Parses each received report body as JSON and keeps only one uid's reports, so observers
     * sharing the backend don't mix.
     */
    private fun reports(uid: String) = Backend.received("/api/report").map { JSONObject(it.body) }.filter { it["uid"] == uid }

    /**
     * A bare owner whose registry the test drives by hand.
     */
    private fun owner() = object : LifecycleOwner {
        val registry = LifecycleRegistry()
        override val lifecycle get() = registry
    }

    @Test
    fun appReportsEachLifecycleEventOnce() {
        val app = Ui.launch()
        Ui.controller.pause().stop().destroy()
        // Waits for six reports and then settles, so a seventh, duplicate report would still
        // arrive before the sorted list is compared.
        Ui.until { reports(app.uid).size == 6 }
        Ui.settle(200)
        val reports = reports(app.uid)
        assertEquals(
            listOf("ON_CREATE", "ON_DESTROY", "ON_PAUSE", "ON_RESUME", "ON_START", "ON_STOP"),
            reports.map { it.getString("event") }.sorted()
        )
        // Every report carries the app version as tag and 30_000 as time; the set collapses equal
        // pairs, so one element means all six agree.
        assertEquals(setOf(listOf(app.versionName, 30_000L)), reports.map { listOf(it["tag"], it.getLong("time")) }.toSet())
    }

    @Test
    fun observersStopReportingOnceDisposed() {
        val client = HttpClient()
        val direct = owner()
        val dispose = LifecycleEffect(direct, client, "1.0", "u1", 7L).invoke(Unit) as R.DisposableEffectResult
        val composed = owner()
        val composition = Ui.compose(mapOf(LocalLifecycleOwner to composed)) { LifecycleLoggingRestarter("u2", "1.0", 7L, client, 0).invoke(it, 0) }
        // ON_START on a fresh registry dispatches ON_CREATE first, hence two reports per uid.
        for (registry in listOf(direct.registry, composed.registry)) registry.handleLifecycleEvent(Event.ON_START)
        Ui.until { reports("u1").size == 2 && reports("u2").size == 2 }
        dispose.dispose()
        composition.dispose()
        // After disposal ON_RESUME must produce nothing; the settle gives any stray report time to
        // arrive before the check.
        for (registry in listOf(direct.registry, composed.registry)) registry.handleLifecycleEvent(Event.ON_RESUME)
        Ui.settle(300)
        for (uid in listOf("u1", "u2")) assertEquals(listOf("ON_CREATE", "ON_START"), reports(uid).map { it.getString("event") }.sorted())
        // u2's report repeats the tag and time passed to the restarter.
        assertEquals(listOf("1.0", 7L), reports("u2")[0].let { listOf(it["tag"], it.getLong("time")) })
    }
}
