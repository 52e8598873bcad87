/*
 * Every wait advances the paused main looper in slices of at most 50 ms, sleeping 10 ms of real
 * time per slice so that background threads can answer. launch() and compose() first tear down
 * what the previous test left. engine() must be called on a WebView before settle() answers its
 * scripts.
 */
package testing

import android.os.Looper
import me.tito.unlocker.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Shared test helpers: time on the main looper, one composable composed alone, and the started app. Like a WebView
 * engine, settle() finishes the pages the app loads in the WebViews given to [engine] and answers their scripts.
 */
object Ui {
    private val webViews = ArrayList<android.webkit.WebView>()
    /**
     * Holds the script callbacks already answered; the shadow keeps returning the last callback,
     * and without this set each slice would answer it again.
     */
    private val answered = HashSet<Any>()

    fun engine(webView: android.webkit.WebView) {
        // From now on, loads on this view run the client's page callbacks as if they succeeded.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webViews.add(webView)
        // A page the app loaded before the engine started (start-up is quick) finishes now.
        if (shadowOf(webView).lastLoadDataWithBaseURL != null) shadowOf(webView).webViewClient?.onPageFinished(webView, null)
    }

    /** Lets [millis] of main-looper time pass in small steps, with real time for background threads to answer. */
    fun settle(millis: Long = 0) {
        var left = millis
        do {
            Thread.sleep(10)
            // Each slice advances min(left, 50) ms and never less than 0: settle(120) runs slices
            // of 50, 50 and 20 ms, while settle(0) runs one slice that advances nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(maxOf(left, 0), 50)))
            left -= 50
            for (view in webViews) {
                val script = shadowOf(view).lastEvaluatedJavascriptCallback
                if (script != null && answered.add(script)) script.onReceiveValue("null")
            }
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (main-looper time passing) until [done] holds, failing after [timeoutMillis] of real time. */
    fun until(timeoutMillis: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            settle(20)
        }
    }

    /** Composes [content] alone, in an activity-less composition with the app context. */
    fun compose(locals: Map<R.q0_2<*>, Any?> = emptyMap(), content: (R.p) -> Unit): R.Composition {
        reset()
        val context = RuntimeEnvironment.getApplication()
        // The given locals come after the app-context entry, so one with the same key replaces it.
        val composition = R.Composition(context, mapOf(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b to context) + locals) { composer, _ -> content(composer) }
        settle()
        return composition
    }

    /** Ends what an earlier test left composed or loading, and drops an integrity token cached for another user. */
    private fun reset() {
        // dropToken sets IntegrityTokenFetcher's static cachedToken to null by reflection;
        // getDeclaredField throws if that field is renamed.
        R.Composition.disposeAll()
        dropToken()
        webViews.clear()
        answered.clear()
    }

    /** The last launched app's controller (to move it through its lifecycle). */
    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Forgets the integrity token IntegrityTokenFetcher cached (it is kept 5 minutes whatever the user). */
    fun dropToken() = integrity.IntegrityTokenFetcher::class.java.getDeclaredField("cachedToken").apply { isAccessible = true }.set(null, null)

    /** Starts the app as the launcher does and lets its start-up finish. */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { reset(); controller = it }.setup().get().also {
        // reset runs before setup, which takes the activity through create, start and resume;
        // engine then finishes any page already loaded, and start-up gets 500 ms.
        engine(it.webView)
        settle(500)
    }
}
