/*
 * Runs one of five behaviours chosen by id: picking one of two zero-argument callbacks by a
 * boolean, drawing a progress ring, handling a menu item by composing an email or starting an
 * in-app review request, storing a subscription result into two holders, and turning product
 * details into a price for a callback. The captured first and second values, like the invoke
 * argument, are cast differently in each branch, so the id must match what was captured or invoke
 * throws ClassCastException.
 */
package app.actions

import D3.g_2

import P3.j

import R.c0_2

import W0.b_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import j0.f_2

import java.util.Locale

import k0.F_2
import k0.N_2
import k0.q_2

import m0.d_2
import m0.h_2

import purchasing.BillingHelper
import purchasing.PriceJsonCallback

/**
 * Callback whose behaviour is chosen by [id]; [first] and [second] are the values it captured.
 */
class ActionHandler(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Stays null unless the final branch finds a priced phase or offer.
        var currency: String? = null
        val second = this.second
        val first = this.first
        when (id) {
            0 -> {
                // Id 0: true runs first and false runs second; both must be Function0.
                if (value as Boolean) {
                    (first as Function0<*>).invoke()
                } else {
                    (second as Function0<*>).invoke()
                }
            }
            1 -> {
                // progress ring: a faint full circle, then the gradient arc for the progress
                val scope = value as d_2
                val density = first as b_2
                val progress = second as v.d_2
                val diameter = f_2.c(scope.e())
                val strokeWidth = density.z(20)
                // Progress is clamped to 0..1 before scaling, so 0.25 gives 90 degrees and 1.7
                // gives a full 360.
                val sweep = (progress.d() as Number).toFloat().coerceIn(0.0f, 1.0f) * 360.0f
                // The full-circle track starts at -90 degrees and uses 1.5 times the arc's stroke
                // width; it is drawn first so the arc paints over it.
                d_2.q(
                    scope, q_2.b(q_2.d, 0.3f), -90.0f, 360.0f, 0L, g_2.e(diameter, diameter),
                    h_2(strokeWidth * 1.5f, 0.0f, 0, 0, 30), 848
                )
                // Ten stops are passed to N_2; repeated entries widen the band each colour covers.
                val colors = listOf(
                    q_2(F_2.d(4286636726L)),
                    q_2(F_2.d(4285780223L)),
                    q_2(F_2.d(4285780223L)),
                    q_2(F_2.d(4294593869L)),
                    q_2(F_2.d(4294593869L)),
                    q_2(F_2.d(4294593869L)),
                    q_2(F_2.d(4294593869L)),
                    q_2(F_2.d(4286636726L)),
                    q_2(F_2.d(4286636726L)),
                    q_2(F_2.d(4286636726L))
                )
                // Uses the clamped sweep, so the arc never exceeds the track.
                scope.P(
                    N_2(colors, 9205357640488583168L), sweep, 0L, g_2.e(diameter, diameter), 1.0f,
                    h_2(strokeWidth, 0.0f, 0, 0, 30), null, 3
                )
            }
            2 -> {
                val item = value as String
                val context = second as Context
                // Only these two exact strings are handled; any other item does nothing.
                if (item == "Mail Us") {
                    // The body is encoded so the newlines and the user ID survive inside the
                    // mailto query.
                    val uri = Uri.parse(
                        "mailto:support@mail.example?body=" +
                            Uri.encode(
                                "Hello! Here are some suggestions to enhance the app:\n\nUser ID: " +
                                    (first as String)
                            )
                    )
                    context.startActivity(
                        Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), "Send Email")
                    )
                } else if (item == "Rate Our App") {
                    // This branch requires the context to be an Activity.
                    val activity = context as Activity
                    val applicationContext = activity.applicationContext
                    // Falls back to the activity when no application context is available.
                    val reviewContext = applicationContext ?: activity
                    val reviewManager = j(Y4.f_2(reviewContext))
                    val service = reviewManager.b as Y4.f_2
                    val logger = Y4.f_2.c
                    logger.a("requestInAppReview (%s)", service.b)
                    val connection = service.a
                    val task: Task<Any?>
                    // With no connection, no request is sent and an already-failed task is built
                    // instead.
                    if (connection == null) {
                        // Level 6 is Log.ERROR, so the line is written only when that level is
                        // loggable for the tag.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e(
                                "PlayCore",
                                M5.f_2.c(logger.a, "Play Store app is either not installed or not the official version")
                            )
                        }
                        val locale = Locale.getDefault()
                        val errorMessages = a5.a.a
                        // Detail is empty when code -1 has no message entry; otherwise it is the
                        // message followed by a reference link keyed by the same code.
                        val detail = if (!errorMessages.containsKey(-1)) {
                            ""
                        } else {
                            "${errorMessages.get(-1) as String?}" +
                                " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                                "${a5.a.b.get(-1) as String?})"
                        }
                        // With an empty detail this gives "Review Error(-1): ".
                        val message = String.format(locale, "Review Error(%d): %s", -1, detail)
                        val status = Status(-1, message, null, null)
                        task = Tasks.forException(X3.k_2(status))
                    } else {
                        // The request is posted to the connection's handler and completes this
                        // source later.
                        val source = TaskCompletionSource<Any?>()
                        val request = Y4.d_2(service, source, source)
                        connection.a().post(Z4.h_2(connection, source, source, request))
                        task = source.task
                    }
                    // Attached on both paths, so the listener runs whether the task failed at once
                    // or finishes later.
                    task.addOnCompleteListener(G5.g_2(4, reviewManager, activity))
                }
            }
            3 -> {
                val subscribed = value as Boolean
                val isSubscribed = first as c0_2
                val subscriptionLoading = second as c0_2
                // The result is stored before the loading flag is cleared.
                isSubscribed.setValue(subscribed)
                subscriptionLoading.setValue(false)
            }
            else -> {
                // Reached for every id other than 0 to 3.
                val details = value as w2.g_2
                val productId = first as String
                val callback = second as PriceJsonCallback
                val price: Long?
                if (BillingHelper.getProductType(productId) == "subs") {
                    val offers = details.i
                    // first phase with a non-zero price across all offers
                    val phase: w2.e_2? = if (offers != null) {
                        // Phases from every offer are joined in order, and the first with a price
                        // above zero wins, so zero-priced phases are skipped.
                        val phases = ArrayList<w2.e_2>()
                        for (offer in offers as Iterable<w2.f_2>) {
                            phases.addAll(offer.b.a_4)
                        }
                        phases.firstOrNull { it.b > 0L }
                    } else {
                        // No offers leads to a null price, reported below as 0.
                        null
                    }
                    price = phase?.b
                    if (phase != null) {
                        currency = phase.c
                    }
                } else {
                    // Non-subscription products read a single offer; a null offer gives price 0
                    // and a null currency.
                    val offer = details.a()
                    price = offer?.b
                    if (offer != null) {
                        currency = offer.c
                    }
                }
                // The price is divided by one million, so 4990000 becomes 4.99; a missing price
                // gives 0.0.
                callback.invoke((price ?: 0L) / 1.0E6, currency)
            }
        }
    }
}
