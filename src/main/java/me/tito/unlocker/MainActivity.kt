/*
 * Hosts the whole app on a plain Activity by implementing the lifecycle, result registry and back
 * dispatch itself, and forwards each platform callback into a LifecycleRegistry. onCreate restores
 * or creates a stable user id, starts billing and shows the splash route. It then launches one
 * coroutine that runs the device check before the splash fetch, and two more that react to refresh
 * and delete requests. Those coroutines and the billing callbacks write shared states (splash
 * HTML, online, subscription) that the composition reads. The generate button calls startPolling,
 * which spends a token and polls in the same scope; onDestroy disposes the composition and cancels
 * that scope.
 */
package me.tito.unlocker

import R.Composition
import R.d0_2
import R.d_2
import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import app.actions.ActionHandler
import app.ads.LifecycleEffect
import app.navigation.AppNavigation
import app.purchase.ThunkDispatcher
import app.rewards.RewardHelpers
import billing.BillingTag
import generatecode.CodeFetcher
import generatecode.pollCode
import helpers.deleteAction
import helpers.verifyPlayIntegrity
import io.ktor.client.HttpClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import purchasing.BillingHelper
import app.webview.NetworkUtils
import generatecode.RedeemedCode
import results.CodeError
import results.CodeErrorType
import results.CodeSuccess
import viewmodel.DetectorsViewModel
import viewmodel.DialogViewModel
import viewmodel.PollCallback
import viewmodel.PollState
import java.nio.channels.UnresolvedAddressException
import java.util.UUID

/**
 * The app's start: creates the HTTP client, the view models, the billing client and the splash WebView, starts the
 * device check and the fetches, and composes the root (AppNavigation) through the Compose host.
 */
class MainActivity : Activity(), LifecycleOwner, e.j, OnBackPressedDispatcherOwner {
    /**
     * Each platform callback below forwards its matching event here, so observers of lifecycle
     * follow the activity's own state.
     */
    private val lifecycleRegistry = LifecycleRegistry()
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    /**
     * Built with this activity; permission results reach it through onRequestPermissionsResult
     * below.
     */
    override val activityResultRegistry = ActivityResultRegistry(this)

    /** Back pops the navigation; on the start screen it leaves the app. */
    override val onBackPressedDispatcher = OnBackPressedDispatcher { if (!navController.popBackStack()) finish() }

    /**
     * MainScope runs on the main thread and is cancelled in onDestroy. That cancellation reaches
     * the fetches, collectors and polls launched from it.
     */
    val scope = MainScope()
    /**
     * One client is shared by every request started here, including those made through the billing
     * sink and the poll.
     */
    val httpClient = HttpClient()
    val navController = NavController()
    val pollCallback = PollCallback()
    val pollState = PollState()
    val dialogViewModel = DialogViewModel()
    /**
     * Declared after pollCallback and dialogViewModel because its constructor takes both, so
     * property order matters here.
     */
    val detectorsViewModel = DetectorsViewModel(pollCallback, dialogViewModel)

    /** The splash page's HTML (null until fetched) and whether the app reaches its servers. */
    val splashHtml = d_2.w(null, d0_2.e)
    /**
     * Starts true, so the root assumes a connection until the splash step reports NO_INTERNET.
     */
    val online = d_2.w(true, d0_2.e)
    /**
     * Start as not subscribed and still loading; startBilling hands both states to ActionHandler
     * kind 3.
     */
    val isSubscribed = d_2.w(false, d0_2.e)
    val subscriptionLoading = d_2.w(true, d0_2.e)

    /**
     * Set in onCreate before any coroutine or composition starts. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uid: String
    lateinit var versionName: String
    lateinit var webView: WebView
    lateinit var composition: Composition
    /**
     * Taken at construction, before onCreate runs, and passed to the device check as its start
     * time.
     */
    val startTime = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registry moves to CREATED right after super and before any work that could observe
        // the lifecycle.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val prefs = getSharedPreferences("app", MODE_PRIVATE)
        // The id is read from private preferences. On first run a random UUID is generated and
        // saved with apply, which writes in the background, and later launches reuse it.
        uid = prefs.getString("uid", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("uid", it).apply() }
        // versionName can be null in the package info, and 1.0 is used then.
        versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: "1.0"
        // JavaScript is turned on because the splash page's start() script is evaluated in this
        // WebView.
        webView = WebView(this).apply { settings.javaScriptEnabled = true }
        // Billing is set up before navigation so its connection and purchase query start as early
        // as possible.
        startBilling()
        // Splash is the first destination; the coroutine below replaces it with the blocked or
        // home route when needed.
        navController.navigate(AppNavigation.SPLASH)
        scope.launch {
            // The device check comes first: a device that fails it sees only the blocked screen. Without a connection
            // neither the check nor the page can be had: home shows the offline screen (as after any page error).
            val verified = try { verifyPlayIntegrity(httpClient, uid, this@MainActivity, "start", startTime) } catch (_: UnresolvedAddressException) { null }
            // Only an explicit false blocks; null falls through to the NO_INTERNET path below.
            if (verified == false) {
                // d is set to the splash route's hash code and e to true, the same options used
                // for the home navigation below.
                navController.navigate(AppNavigation.BLOCKED, NetworkUtils.buildOptions { d = AppNavigation.SPLASH.hashCode(); e = true })
                return@launch
            }
            // With verified null, no request is made and NO_INTERNET is used directly. With true,
            // the splash page is fetched with uid and versionName.
            when (val page = if (verified == null) CodeError(CodeErrorType.NO_INTERNET) else CodeFetcher(httpClient).checkSplash(uid, versionName)) {
                is CodeSuccess -> splashHtml.value = page.value
                is CodeError -> {
                    // online becomes false only for NO_INTERNET; any other error type leaves it
                    // true before going home.
                    online.value = page.type != CodeErrorType.NO_INTERNET
                    navController.navigate(AppNavigation.HOME, NetworkUtils.buildOptions { d = AppNavigation.SPLASH.hashCode(); e = true })
                }
            }
        }
        // collect handles values one at a time, so a new refresh waits until the previous redeem
        // has finished.
        scope.launch { detectorsViewModel.refreshes.collect { RewardHelpers.redeemCodes(httpClient, uid, pollCallback) } }
        // -1 means nothing to delete; any other timestamp runs deleteAction for this uid.
        scope.launch { dialogViewModel.timestamp.collect { if (it != -1L) deleteAction(httpClient, uid, detectorsViewModel) } }
        // Built last, after every state and coroutine exists, and kept so onDestroy can dispose
        // it.
        composition = Composition(this, AppNavigation.locals(this)) { composer, changed ->
            val tokens = d_2.o(detectorsViewModel.tokens, composer, 8)
            // Token, action and subscription values are cast without checks, so those states must
            // hold Int, List and Boolean. A null splashHtml tells the root the page is still
            // missing.
            AppNavigation.render(
                navController, tokens.value as Int, pollCallback.actionsState.value as List<RedeemedCode>,
                pollState, FREE_CODES, isSubscribed.value as Boolean, detectorsViewModel, splashHtml.value == null,
                TIMEOUT_MILLIS, this, online.value as Boolean, uid, composer, changed, 0,
            )
        }
    }

    /** Starts polling for codes (the generate button asks for it); each generation uses one token. */
    fun startPolling(isAd: Boolean) {
        // The count rises before the poll starts, so a click spends a token even if that poll
        // later fails.
        detectorsViewModel.tokens.value++
        scope.launch { pollCode(httpClient, uid, this@MainActivity, VERSION_CODE, MIN_VERSION_CODE, versionName, pollCallback, pollState, isAd) }
    }

    private fun startBilling() {
        // The purchase listener clears the launching flag first. Response code 0 with purchases
        // dispatches each one; any other outcome reports failure with no product id.
        BillingHelper.billingClient = BillingTag(this) { result, purchases ->
            BillingHelper.isLaunching = false
            if (result.responseCode == 0 && purchases != null) purchases.forEach { ThunkDispatcher(it, 13).invoke() }
            else BillingHelper.resultCallback("failure", null)
        }
        // Billing counts as enabled only when connection setup returns response code 0.
        BillingHelper.billingClient.startConnection { BillingHelper.isEnabled = it.responseCode == 0 }
        BillingHelper.logHandler = ActionHandler(3, isSubscribed, subscriptionLoading)
        @Suppress("UNCHECKED_CAST")
        BillingHelper.jsonSink = LifecycleEffect(httpClient, versionName, uid, TIMEOUT_MILLIS, detectorsViewModel) as (String) -> Unit
        // Existing purchases are queried only after every sink and handler is assigned, so its
        // results find them in place.
        BillingHelper.queryPurchases()
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        // Pause and stop send their event before super, mirroring start and resume, so observers
        // see the state drop before the platform callback runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // The composition is disposed and the scope cancelled before super, so coroutines started
        // here are cancelled while the activity is still being destroyed.
        composition.dispose()
        scope.cancel()
        super.onDestroy()
    }

    @Deprecated("The platform's back callback")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwards the results to the registry unchanged; the array cast is unchecked.
        activityResultRegistry.onRequestPermissionsResult(requestCode, permissions as Array<String>, grantResults)
    }

    companion object {
        /**
         * Version codes sent with each poll; TIMEOUT_MILLIS, 30 seconds, is shared by the root and
         * the billing sink.
         */
        const val VERSION_CODE = 1
        const val MIN_VERSION_CODE = 1
        const val TIMEOUT_MILLIS = 30_000L
        /** Codes a user may generate before more tokens are needed (the debug menu's Reset Tokens gives more). */
        const val FREE_CODES = 1
    }
}
