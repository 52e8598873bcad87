/*
 * Composes each SplashScreenContent variant over a WebView and uses Robolectric's WebView shadow
 * to check three things: the JavaScript bridge wraps that same view, the HTML is loaded with a
 * fixed base URL, and a start script runs only after the load finishes. The script carries the
 * start time and two flags. Recomposing without new HTML must not reload, while changed HTML must
 * reload and call the start callback again.
 */
package app.webview

import android.webkit.WebView
import androidx.navigation.NavController
import billing.BillingTag
import me.tito.unlocker.networking.WebAppInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import purchasing.BillingHelper
import testing.Ui
import viewmodel.DialogViewModel
import viewmodel.PollCallback
import viewmodel.PollState

@RunWith(RobolectricTestRunner::class)
class SplashWebViewTest {
    @Test
    fun regularVariantLoadsPageWithBridgeStartsItAndReloadsOnlyNewHtml() = variant(plus = false, hasGooglePlay = true)

    @Test
    fun plusVariantLoadsPageWithBridgeStartsItAndReloadsOnlyNewHtml() = variant(plus = true, hasGooglePlay = false)

    /** Composes one SplashScreenContent variant alone over a page that the test changes; the engine finishes each load. */
    private fun variant(plus: Boolean, hasGooglePlay: Boolean) {
        val context = RuntimeEnvironment.getApplication()
        // BillingHelper is static shared state; isEnabled becomes the has_google_play flag in the
        // start script.
        BillingHelper.billingClient = BillingTag(context) { _, _ -> }
        BillingHelper.isEnabled = hasGooglePlay
        val webView = WebView(context)
        val nav = NavController()
        val (pollState, dialogs, pollCallback) = Triple(PollState(), DialogViewModel(), PollCallback())
        // The page is read from this holder during composition, so assigning a new value triggers
        // recomposition.
        val html = R.d_2.w("<p>one</p>", R.d0_2.e)
        val started = ArrayList<WebView>()
        val onStarted: (WebView) -> Unit = { started += it }
        val composition = Ui.compose { composer ->
            val page = html.value as String
            // The two overloads take the page and the NavController in different argument
            // positions.
            if (plus) SplashScreenContent(webView, nav, context, true, pollState, page, dialogs, pollCallback, onStarted, START, 0).invoke(composer, 0)
            else SplashScreenContent(webView, page, nav, context, true, pollState, dialogs, pollCallback, onStarted, START, 0).invoke(composer, 0)
        }
        val shadow = shadowOf(webView)
        assertSame(webView, (shadow.getJavascriptInterface("AndroidInterface") as WebAppInterface).webView)
        val first = shadow.lastLoadDataWithBaseURL
        assertEquals(listOf("https://content.example", "<p>one</p>", "text/html"), listOf(first.baseUrl, first.data, first.mimeType))
        // The start callback must not run before the engine finishes loading.
        assertTrue(started.isEmpty())

        Ui.engine(webView)
        Ui.settle()
        // START is 90,061,000 ms = 86,400 + 3,600 + 60 + 1 seconds, formatted in UTC as
        // 1970-01-02T01:01:01Z.
        assertEquals("start('1970-01-02T01:01:01Z', {\"from_plus\":$plus,\"has_google_play\":$hasGooglePlay})", shadow.lastEvaluatedJavascript)
        assertEquals(listOf(webView), started)

        composition.invalidate()
        Ui.settle()
        // The same load record proves that recomposition with unchanged HTML did not load again.
        assertSame(first, shadow.lastLoadDataWithBaseURL)
        html.value = "<p>two</p>"
        Ui.settle()
        assertEquals("<p>two</p>", shadow.lastLoadDataWithBaseURL.data)
        assertEquals(listOf(webView, webView), started)
        // Restores the shared flag so later tests see billing enabled.
        BillingHelper.isEnabled = true
    }

    private companion object {
        const val START = 90_061_000L // one day, one hour, one minute and one second after the epoch
    }
}
