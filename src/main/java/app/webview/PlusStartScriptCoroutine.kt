/*
 * Calls the page's JavaScript start function with the formatted timestamp and the JSON data, and
 * attaches a ScriptCallback of kind 1. Nothing happens when webView is null.
 */
package app.webview

import android.webkit.WebView
import app.ads.TimeFormat
import org.json.JSONObject

suspend fun PlusStartScriptCoroutine(
    webView: WebView?,
    timestamp: Long,
    data: JSONObject,
    callback: (WebView) -> Unit
) {
    webView?.evaluateJavascript(
        "start('${TimeFormat.format(timestamp)}', $data)", ScriptCallback(callback, webView, 1)
    )
}
