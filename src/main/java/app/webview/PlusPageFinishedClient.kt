/*
 * Works like PageFinishedClient but marks the payload with from_plus true. After each finished
 * page load it launches PlusStartScriptCoroutine on the main scope with the stored timestamp and
 * callback.
 */
package app.webview

import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import purchasing.BillingHelper

class PlusPageFinishedClient(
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
            put("from_plus", true)
            put("has_google_play", hasGooglePlay)
        }

        // runs the page's start script in a coroutine
        MainScope().launch {
            PlusStartScriptCoroutine(view, timestamp, data, callback)
        }
    }
}
