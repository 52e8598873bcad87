/*
 * Bridges a JavaScript evaluation result back to Kotlin: it logs the returned value, then passes
 * the WebView on.
 */
package app.webview

import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebView

/** The result of the page's start(...) script: hands the WebView on to [callback]. Kind only picks the log tag. */
class ScriptCallback(private val callback: (WebView) -> Unit, private val webView: WebView, private val kind: Int) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // value may be null. It is then logged as the text null and does not stop the callback
        // from running.
        Log.d(if (kind == 0) "SplashInitScreen" else "SplashScreen", "start() returned $value")
        callback(webView)
    }
}
