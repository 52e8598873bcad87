/*
 * Defines a two-argument function object that renders a splash web view by forwarding its stored
 * dependencies, together with the p1 argument, to one of two SplashWebView functions. The two
 * public constructors take the same types but place splashHtmlContent second in the init variant
 * and later in the splash variant. They fix kind to 0 or 1 respectively. kind 0 calls
 * NetworkUtils.SplashWebView and any other kind calls the SplashWebView imported from helpers,
 * with identical arguments.
 */
package app.webview

import R.d_2
import R.p
import android.content.Context
import android.webkit.WebView
import androidx.navigation.NavController
import helpers.SplashWebView
import kotlin.jvm.functions.Function2
import viewmodel.DialogViewModel
import viewmodel.PollCallback
import viewmodel.PollState

/**
 * The private primary constructor limits kind to the values 0 and 1 that the public constructors
 * pass.
 */
class SplashScreenContent private constructor(
    private val kind: Int,
    private val webView: WebView,
    private val navController: NavController,
    private val context: Context,
    private val hasPlus: Boolean,
    private val configViewModel: PollState,
    private val splashHtmlContent: String,
    private val dialogViewModel: DialogViewModel,
    private val appDataViewModel: PollCallback,
    private val webViewSetterCallback: (WebView) -> Unit,
    private val timestamp: Long,
    private val flags: Int
) : Function2<p, Int, Unit> {

    // splash screen variant
    constructor(
        webView: WebView,
        navController: NavController,
        context: Context,
        hasPlus: Boolean,
        configViewModel: PollState,
        splashHtmlContent: String,
        dialogViewModel: DialogViewModel,
        appDataViewModel: PollCallback,
        webViewSetterCallback: (WebView) -> Unit,
        timestamp: Long,
        flags: Int
    ) : this(
        1,
        webView,
        navController,
        context,
        hasPlus,
        configViewModel,
        splashHtmlContent,
        dialogViewModel,
        appDataViewModel,
        webViewSetterCallback,
        timestamp,
        flags
    )

    // splash init screen variant
    constructor(
        webView: WebView,
        splashHtmlContent: String,
        navController: NavController,
        context: Context,
        hasPlus: Boolean,
        configViewModel: PollState,
        dialogViewModel: DialogViewModel,
        appDataViewModel: PollCallback,
        webViewSetterCallback: (WebView) -> Unit,
        timestamp: Long,
        flags: Int
    ) : this(
        0,
        webView,
        navController,
        context,
        hasPlus,
        configViewModel,
        splashHtmlContent,
        dialogViewModel,
        appDataViewModel,
        webViewSetterCallback,
        timestamp,
        flags
    )

    /**
     * Each call passes the stored flags with bit 0 forced on through d_2.F, e.g. flags 6 become 7
     * while 7 stays 7, and forwards p1 in seventh position.
     */
    override fun invoke(p1: p, p2: Int) {
        when (kind) {
            0 -> {
                // Reached from the constructor that takes splashHtmlContent as its second
                // parameter.
                NetworkUtils.SplashWebView(
                    d_2.F(flags or 1),
                    timestamp,
                    navController,
                    appDataViewModel,
                    configViewModel,
                    dialogViewModel,
                    p1,
                    context,
                    webView,
                    splashHtmlContent,
                    webViewSetterCallback,
                    hasPlus
                )
            }

            else -> {
                // Reached from the splash-screen constructor, and differs from the kind 0 branch
                // only in the function called.
                SplashWebView(
                    d_2.F(flags or 1),
                    timestamp,
                    navController,
                    appDataViewModel,
                    configViewModel,
                    dialogViewModel,
                    p1,
                    context,
                    webView,
                    splashHtmlContent,
                    webViewSetterCallback,
                    hasPlus
                )
            }
        }
    }
}
