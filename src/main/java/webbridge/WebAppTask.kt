/*
 * A Runnable so it can be posted to the WebView's thread. Any kind other than 0 goes to
 * purchaseResult, and json is spliced in unquoted as the call's argument.
 */
package webbridge

import me.tito.unlocker.networking.WebAppInterface

/** Posted to the page's WebView: hands [json] to the page, kind 0 to setPrograms (product list), kind 1 to purchaseResult. */
class WebAppTask(private val webAppInterface: WebAppInterface, private val json: String, private val kind: Int) : Runnable {
    override fun run() {
        webAppInterface.webView.evaluateJavascript("${if (kind == 0) "setPrograms" else "purchaseResult"}($json)", null)
    }
}
