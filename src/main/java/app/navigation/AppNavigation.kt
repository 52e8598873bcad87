/*
 * Drives the whole screen from the NavController. render sets up the lifecycle reports, the
 * notification request and back handling, draws the screen that matches currentRoute, then the
 * User-ID dialog, and finally leaves a NavHostLambda holding all its arguments for the composer.
 * backNavigation links system back gestures to a seekable transition over the back stack through a
 * shared float progress, which BackGesture writes and ScrollToItemJob reads. home builds the
 * bottom-sheet scaffold, whose selected index and sheet state are tied together by two effects.
 */
package app.navigation

import android.content.Context
import android.util.Log
import androidx.activity.BackEventCompat
import androidx.navigation.NavController
import app.ads.LifecycleEffect
import app.billing.DialogAction
import app.billing.HeaderSet
import app.billing.PrivacyPolicy
import app.feedback.ui.BottomSheetContent
import app.feedback.ui.DelayedFlagLambda
import app.feedback.ui.FeedbackContent
import app.feedback.ui.NavHostLambda
import app.feedback.ui.ScreenRestarter
import app.feedback.ui.SheetSettleLambda
import app.purchase.ThunkDispatcher
import app.rewards.RewardHelpers
import app.scroll.ScrollAnimateJob
import app.scroll.ScrollDispatchLambda
import app.scroll.ScrollToItemJob
import app.settings.SettingsContentRestarter
import app.ui.tracking.AppDialogs
import app.ui.tracking.ConsentDialogModel
import app.ui.tracking.TrackingAction
import app.ui.tracking.UserIdDialogModel
import app.webview.CloseButtonContent
import app.webview.SplashScreenContent
import app.webview.NetworkUtils
import generatecode.RedeemedCode
import helpers.rememberNotificationPermission
import kotlinx.coroutines.flow.Flow
import me.tito.unlocker.MainActivity
import viewmodel.DetectorsViewModel
import viewmodel.PollState

/**
 * The NavHost: composes the route on top of the NavController's back stack, with the app-wide effects around it
 * (lifecycle reports, the notification-permission request, the tracking-consent and User-ID dialogs).
 *
 * [index] counts the tokens used (codes generated) and [mode] the codes allowed, so the generate button shows while
 * index < mode; [isEnabled] is the subscription (VIP, "plus"); [isLoading] holds the splash page back until its HTML
 * is in; [isVisible] is false when the app has no connection (offline screen); [timeoutMillis] goes with each report.
 */
object AppNavigation {
    /**
     * Routes are compared with navController.currentRoute by equality, so these strings must match
     * what currentRoute returns.
     */
    const val SPLASH = "splash"
    const val HOME = "home"
    const val SETTINGS = "settings"
    const val BLOCKED = "blocked"

    /** What the host provides to the composition. */
    @JvmStatic
    fun locals(activity: MainActivity): Map<R.q0_2<*>, Any?> = mapOf(
        androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b to activity,
        androidx.compose.ui.platform.LocalLifecycleOwner to activity,
        c.e_2.a to activity,
    )

    @JvmStatic
    fun render(
        navController: NavController, index: Int, actions: List<RedeemedCode>, screenState: PollState, mode: Int,
        isEnabled: Boolean, detectorsViewModels: DetectorsViewModel, isLoading: Boolean, timeoutMillis: Long,
        context: Context, isVisible: Boolean, userId: String, composer: R.p, changed: Int, changed1: Int,
    ) {
        composer.V(-1132436125)
        // context must be the MainActivity, or the cast throws ClassCastException; httpClient,
        // versionName, webView, splashHtml and startTime are all read from it.
        val activity = context as MainActivity
        val dialogs = detectorsViewModels.dialogViewModel
        // LifecycleEffect gets the same values EventLoggingObserver takes: the client, the version
        // name, userId and timeoutMillis.
        R.K.a(activity, activity.httpClient, LifecycleEffect(activity, activity.httpClient, activity.versionName, userId, timeoutMillis), composer)
        rememberNotificationPermission(context, true, { Log.d("Notifications", "granted") }, { Log.d("Notifications", "denied") }, composer, 0)
        backNavigation(navController, activity, composer)
        // The string routes and the two route objects share one when. HeaderSet and PrivacyPolicy
        // match only when currentRoute equals the object itself, and like the else branch they
        // open no T group. An unmatched route only logs a warning, but the User-ID dialog below
        // still composes.
        when (val route = navController.currentRoute) {
            SPLASH -> {
                composer.T(1)
                // While isLoading is true, the splash branch draws nothing.
                if (!isLoading) {
                    val html = activity.splashHtml.value as String
                    // The page, once started, is handed back here; only then can it be closed.
                    val page = composer.remember { R.d_2.w(null, R.d0_2.e) }
                    val onPage: (android.webkit.WebView) -> Unit = { page.value = it }
                    // From the home screen's "+", the page is the plus variant.
                    val fromHome = navController.entries.any { it.route == HOME }
                    // fromHome picks the constructor; both take the same values, with html in a
                    // different position.
                    if (fromHome) {
                        SplashScreenContent(activity.webView, navController, context, isEnabled, screenState, html, dialogs, detectorsViewModels.pollCallback, onPage, activity.startTime, 0)
                    } else {
                        SplashScreenContent(activity.webView, html, navController, context, isEnabled, screenState, dialogs, detectorsViewModels.pollCallback, onPage, activity.startTime, 0)
                    }.invoke(composer, 0)
                    // The close button appears only after onPage has stored a WebView in page.
                    if (page.value != null) {
                        // From home, close pops the splash entry; otherwise it navigates to HOME
                        // with options built from SPLASH's hash code and e = true.
                        val close = {
                            if (fromHome) navController.popBackStack()
                            else navController.navigate(HOME, NetworkUtils.buildOptions { d = SPLASH.hashCode(); e = true })
                        }
                        O.V0_2.d(close, null, true, null, null, null, null, null, null, if (fromHome) CloseButtonContent.CLOSE_BUTTON_ALT else CloseButtonContent.CLOSE_BUTTON, composer, 0, 0)
                    }
                }
                composer.p(false)
            }
            HOME -> {
                composer.T(2)
                // When isVisible is false, the placeholder replaces the whole home scaffold,
                // including the consent dialog.
                if (isVisible) home(navController, index, actions, screenState, mode, isEnabled, detectorsViewModels, context, userId, composer)
                else RewardHelpers.placeholderImage(0, composer)
                composer.p(false)
            }
            SETTINGS -> {
                composer.T(3)
                SettingsContentRestarter(navController, context, activity.versionName, detectorsViewModels, dialogs, userId, 0).invoke(composer, 0)
                composer.p(false)
            }
            HeaderSet -> composer.run { HeaderSet.Screen(navController) }
            PrivacyPolicy -> composer.run { PrivacyPolicy.Screen(navController) }
            BLOCKED -> {
                composer.T(4)
                ScreenRestarter(userId, context, 0, 0).invoke(composer, 0)
                composer.p(false)
            }
            else -> Log.w("AppNavigation", "no screen for $route")
        }
        // The User-ID dialog shows over whichever screen asked for it (settings).
        AppDialogs.userId(
            UserIdDialogModel(dialogs),
            ThunkDispatcher(DialogAction(context, dialogs, userId, true), 4),
            ThunkDispatcher(DialogAction(context, dialogs, userId, false), 6), userId, composer, 0,
        )
        // NavHostLambda receives every parameter, including changed and changed1, which render
        // does not otherwise read.
        composer.t()?.d = NavHostLambda(
            navController, index, actions, screenState, mode, isEnabled, detectorsViewModels, isLoading, timeoutMillis,
            context, isVisible, userId, changed, changed1,
        )
    }

    /**
     * Back goes through the transition the NavHost keeps over its back stack: the controller follows the host's
     * lifecycle, a predictive gesture seeks the transition toward the entry below, a finished one pops, and each new
     * top is animated in (a cancelled gesture animates back to the top).
     */
    private fun backNavigation(navController: NavController, owner: MainActivity, composer: R.p) {
        // The back stack must hold at least one entry, or last() throws NoSuchElementException.
        val top = navController.entries.last()
        val seek = composer.remember { v.f0_2(top) }
        val transition = composer.remember { v.w0_2(seek) }
        val progress = composer.remember { R.FloatState(0f) }
        R.K.a(owner, navController, ScrollDispatchLambda(0, navController, owner), composer)
        R.K.c(composer, top, ScrollAnimateJob(seek, top, transition, null))
        composer.T(5)
        // ScrollToItemJob runs only while a gesture has pushed progress above 0, with that value
        // as its key; BackGesture's finally resets progress to 0, which ends this branch.
        if (progress.h() > 0f) R.K.c(composer, progress.h(), ScrollToItemJob(seek, navController.backStack, progress, null))
        composer.p(false)
        // Back handling is enabled only with more than one entry, so at the root entry BackGesture
        // never runs.
        @Suppress("CAST_NEVER_SUCCEEDS") // a suspend function type is a Function2 at run time
        RewardHelpers.backHandler(navController.entries.size > 1, BackGesture(navController, progress) as Function2<*, *, *>, composer, 0)
    }

    private class BackGesture(val navController: NavController, val progress: R.g0_2) : suspend (Flow<BackEventCompat>) -> Unit {
        override suspend fun invoke(events: Flow<BackEventCompat>) {
            try {
                // Each back event's progress, from 0 to 1, goes into the shared state that the
                // seek branch in backNavigation reads.
                events.collect { progress.i(it.progress) }
            } finally {
                // If collect ends with an exception, such as cancellation, progress still returns
                // to 0 and popBackStack below is skipped.
                progress.i(0f)
            }
            navController.popBackStack()
        }
    }

    /** The home scaffold: the body (FeedbackContent) with the redeemed code's sheet, and the two dialogs. */
    private fun home(
        navController: NavController, index: Int, actions: List<RedeemedCode>, screenState: PollState, mode: Int,
        isEnabled: Boolean, vm: DetectorsViewModel, context: Context, userId: String, composer: R.p,
    ) {
        // Holds the sheet's item index, with -1 meaning none.
        val selected = composer.remember { R.d_2.v(-1) }
        val loading = composer.remember { R.d_2.w(false, R.d0_2.e) }
        val sheet = composer.remember { O.F_2() }
        // code may be null; code?.code, not the response object, goes with DelayedFlagLambda,
        // which gets false and the shared loading flag.
        val code = vm.pollCallback.code.value as generatecode.CodeResponse?
        R.K.c(composer, selected.h(), SheetSettleLambda(selected, sheet))
        // A sheet settled back down (Delete) drops the selection, so a click on the item now at that index opens it again.
        val deselect: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { if (sheet.a.currentValue == O.f1_2.PartiallyExpanded) selected.i(-1) }
        R.K.c(composer, sheet.a.currentValue, deselect)
        R.K.c(composer, code?.code, DelayedFlagLambda(false, loading))
        // BottomSheetContent reads the current time on each composition of home, and
        // TransactionItem uses it as startTime for its age text; FeedbackContent gets only the
        // code strings, together with the same selected and loading state.
        O.F_2.scaffold(
            sheet,
            BottomSheetContent(selected, actions, sheet, context, vm, System.currentTimeMillis()),
            FeedbackContent(
                actions.map { it.code }, selected, vm, index, navController, context, isEnabled, userId, mode, code,
                screenState.hasRedeem.value as Boolean, loading,
            ),
            composer,
        )
        // The consent dialog exists only on the home route; its two dispatchers carry
        // TrackingAction with true and with false.
        val dialogs = vm.dialogViewModel
        AppDialogs.consent(
            ConsentDialogModel(dialogs), "consent",
            ThunkDispatcher(TrackingAction(dialogs, true), 1), ThunkDispatcher(TrackingAction(dialogs, false), 2), composer, 0,
        )
    }
}
