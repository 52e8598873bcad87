/*
 * Defines a WebView client that runs the page's start script each time a page finishes loading. It
 * builds a JSON object with from_plus false and the billing-enabled flag. It then launches
 * StartScriptCoroutine on the main scope with the stored timestamp and callback.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import purchasing.BillingHelper

class PageFinishedClient(
    private val timestamp: Long,
    private val callback: (WebView) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, s: String?) {
        super.onPageFinished(view, s)

        // Starts as true and is overwritten with BillingHelper.isEnabled inside the run block on
        // billingClient.
        var hasGooglePlay = true
        BillingHelper.billingClient.run {
            hasGooglePlay = BillingHelper.isEnabled
        }

        val data = JSONObject().apply {
            // from_plus false is what separates this client's payload from
            // PlusPageFinishedClient's.
            put("from_plus", false)
            put("has_google_play", hasGooglePlay)
        }

        // runs the page's start script in a coroutine
        MainScope().launch {
            StartScriptCoroutine(view, timestamp, data, callback)
        }
    }
}
