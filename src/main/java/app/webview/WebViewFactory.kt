/*
 * Defines a factory function object that prepares one pre-built WebView for display and returns
 * it. It uses its stored context rather than the one passed in. Each call detaches the view from
 * any previous parent and makes it fill its container. It then registers a WebAppInterface under
 * the name AndroidInterface, installs a page-finished client and loads the splash HTML. A non-zero
 * kind selects the plus path, where the interface gets true and PlusPageFinishedClient sends
 * from_plus true to the start script.
 */
package app.webview

import R.c0_2
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.NavController
import kotlin.jvm.functions.Function1
import me.tito.unlocker.networking.WebAppInterface
import viewmodel.DialogViewModel
import viewmodel.PollState

class WebViewFactory(
    private val webView: WebView,
    private val context: Context,
    private val navController: NavController,
    private val hasPlus: Boolean,
    private val configViewModel: PollState,
    private val dialogViewModel: DialogViewModel,
    private val splashHtmlContent: String,
    private val unlockRewards: c0_2,
    private val startTime: Long,
    private val webViewSetterCallback: (WebView) -> Unit,
    private val kind: Int
) : Function1<Context, WebView> {

    override fun invoke(
        it: Context
    ): WebView {
        // A view can have only one parent, so it is detached first; adding a still-attached view
        // to a new container throws IllegalStateException.
        webView.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Only the Map type is checked at runtime here; key and value types are unchecked, so
            // wrong entries surface later when read.
            val rewards = unlockRewards.value as Map<String, Pair<String, DateResponse.TimeCode>>

            when {
                kind != 0 -> {
                    view.addJavascriptInterface(
                        WebAppInterface(
                            context,
                            view,
                            navController,
                            hasPlus,
                            configViewModel,
                            dialogViewModel,
                            rewards,
                            true
                        ), "AndroidInterface"
                    )
                    // The client is set before the load starts so that this load's onPageFinished
                    // reaches it and triggers the start script.
                    view.webViewClient = PlusPageFinishedClient(
                        startTime, webViewSetterCallback
                    )
                    // Unlike HtmlContentLoader there is no comparison with earlier content, so
                    // every factory call reloads the page.
                    view.loadDataWithBaseURL(
                        "https://content.example",
                        splashHtmlContent,
                        "text/html",
                        "utf-8",
                        "about:blank"
                    )
                }

                else -> {
                    // kind 0 registers the same interface with false as its last argument and uses
                    // PageFinishedClient, whose payload has from_plus false.
                    view.addJavascriptInterface(
                        WebAppInterface(
                            context,
                            view,
                            navController,
                            hasPlus,
                            configViewModel,
                            dialogViewModel,
                            rewards,
                            false
                        ), "AndroidInterface"
                    )
                    view.webViewClient = PageFinishedClient(
                        startTime, webViewSetterCallback
                    )
                    view.loadDataWithBaseURL(
                        "https://content.example",
                        splashHtmlContent,
                        "text/html",
                        "utf-8",
                        "about:blank"
                    )
                }
            }
        }
        // The instance passed in is returned, so repeated calls reuse one WebView rather than
        // creating new ones.
        return webView
    }
}
