/*
 * Gathers unrelated static helpers in the companion object of an abstract class. These include
 * path-layout builders that differ only in the arguments they forward to s2.p.a, a two-level
 * text-layout cache, color and bit-packing utilities, and converters that turn entity objects or
 * plain Kotlin values into o_2 trees. There is also a suspend bridge from a Task to a coroutine, a
 * redeem-code fetch that writes into a PollCallback, and several composable functions. The
 * composables share one pattern: they take the composer and a changed bitmask, may skip their body
 * when the bits and composer.A() allow, and end by storing a restart object built from their own
 * arguments. connectClient forwards to buildClient, whose default body throws.
 */
package app.rewards

import O.V0_2
import O.o1_2
import O.t1_2
import R.h0_2
import android.content.Context
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.navigation.NavController
import app.purchase.FontFamilies
import app.purchase.FontSource
import badge.BadgeClickAction
import badge.BadgeSingletons
import badge.ComposableRestart
import badge.CountChangedEffect
import badge.CountUpdateEffect
import badge.NavigateAction
import badge.RewardsScreenRestart
import results.CodeError
import results.CodeSuccess
import com.google.android.gms.common.api.internal.m_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.io.EOFException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import io.ktor.client.HttpClient
import io.ktor.utils.io.ByteReadChannel
import viewmodel.PollCallback
import redeem.RedeemCodeService
import screen.ScreenSingletons
import theme.AppColors
import v.E0_2

abstract class RewardHelpers {

    companion object {
        /**
         * Forwards to s2.p.a with scale 1.0f, s2.f_2.d and false, and wraps the result in o2.a
         * tagged 2; the other builders vary only the scale, the s2.f_2 member, the final flag and
         * this integer tag.
         */
        @JvmStatic
        fun createPathLayout(path: t2.a, density: h2.a): o2.a =
            o2.a(s2.p.a(path, density, 1.0f, s2.f_2.d, false), 2)

        /**
         * The scale is u2.h_2.c() only when scaled is true, otherwise 1.0f; this builder returns
         * o2.b_2 tagged 4 instead of o2.a.
         */
        @JvmStatic
        fun createScaledPathLayout(path: t2.a, density: h2.a, scaled: Boolean): o2.b_2 =
            o2.b_2(s2.p.a(path, density, if (scaled) u2.h_2.c() else 1.0f, s2.f_2.c, false), 4)

        /**
         * Overload for t2.b_2 paths, using s2.f_2.b and tag 0.
         */
        @JvmStatic
        fun createPathLayout(path: t2.b_2, density: h2.a): o2.a =
            o2.a(s2.p.a(path, density, 1.0f, s2.f_2.b, false), 0)

        /**
         * Always uses u2.h_2.c() as the scale and passes true as the last argument, with s2.f_2.f
         * and tag 3.
         */
        @JvmStatic
        fun createClippedPathLayout(path: t2.b_2, density: h2.a): o2.a =
            o2.a(s2.p.a(path, density, u2.h_2.c(), s2.f_2.f, true), 3)

        /**
         * Builds contours with a g4.h_2 whose field a holds strategy, then rewrites each v2.a
         * keyframe whose two p2.c_2 sides hold arrays of different sizes; keyframes with a null
         * side or equal sizes are kept unchanged. The result is tagged 1.
         */
        @JvmStatic
        fun createMergedPathLayout(path: t2.b_2, density: h2.a, strategy: Int): o2.a {
            val flattener = g4.h_2().apply { a = strategy }
            val contours = s2.p.a(path, density, 1.0f, flattener, false)
            for (idx in contours.indices) {
                // Every element is cast to v2.a, so an element of any other type throws
                // ClassCastException.
                val keyframe = contours[idx] as v2.a
                val left = keyframe.b as p2.c_2?
                val right = keyframe.c as p2.c_2?
                if (left == null || right == null) continue
                // Only a size mismatch triggers the merge; equal-sized sides are left alone even
                // if their positions differ.
                if (left.a.size != right.a.size) {
                    // Both sides are resampled on the sorted, de-duplicated union of their positions
                    val combined = FloatArray(left.a.size + right.a.size)
                    System.arraycopy(left.a, 0, combined, 0, left.a.size)
                    System.arraycopy(right.a, 0, combined, left.a.size, right.a.size)
                    combined.sort()
                    var writeIdx = 0
                    var readIdx = 0
                    // Removes duplicates in place, which works only because sorting made equal
                    // values adjacent; writeIdx marks the last distinct value kept. Example: [0.0,
                    // 0.5, 0.5, 1.0] becomes [0.0, 0.5, 1.0] with writeIdx ending at 2.
                    while (readIdx < combined.size) {
                        val value = combined[readIdx]
                        if (value != combined[writeIdx]) {
                            writeIdx++
                            combined[writeIdx] = value
                        }
                        readIdx++
                    }
                    // writeIdx is the index of the last distinct value, hence writeIdx + 1 as the
                    // exclusive end.
                    val merged = Arrays.copyOfRange(combined, 0, writeIdx + 1)
                    // left.b and right.b both receive the same merged array, and the new v2.a
                    // replaces the old element in contours.
                    contours[idx] = v2.a(left.b(merged), right.b(merged))
                }
            }
            return o2.a(contours, 1)
        }

        @JvmStatic
        fun cachedTextLayout(
            paragraph: I.b_2?,
            layoutDirection: W0.k_2,
            spanStyle: K0.J_2,
            density: W0.b_2,
            fontResolver: P0.m_2
        ): I.b_2 {
            // First level: the caller's paragraph is reused when direction and font resolver are
            // the same instances, the style is equal, and density.a() equals its stored c.a_4.
            if (paragraph != null && layoutDirection === paragraph.a_4 && spanStyle == paragraph.b && density.a() == paragraph.c.a_4 && fontResolver === paragraph.d) {
                return paragraph
            }
            // Second level: a single instance in the static I.b_2.h, checked with the same four
            // tests and shared by every caller.
            val cached = I.b_2.h
            if (cached != null && layoutDirection === cached.a_4 && spanStyle == cached.b && density.a() == cached.c.a_4 && fontResolver === cached.d) {
                return cached
            }
            val mergedStyle = H6.l_2.z(spanStyle, layoutDirection)
            val constraints = W0.c_2(density.a(), density.o())
            // A miss replaces the shared instance, so callers alternating between two setups
            // rebuild on each call; the caller's own paragraph is never updated by this method.
            I.b_2.h = I.b_2(layoutDirection, mergedStyle, constraints, fontResolver)
            return I.b_2.h!!
        }

        @JvmStatic
        fun scaleColorAlpha(packedColor: Long, factor: Float): Long {
            // A NaN factor returns the color unchanged.
            if (java.lang.Float.isNaN(factor)) return packedColor
            // Factors of 1 or more also return the input untouched. Otherwise the value from
            // k0.q_2.d is multiplied by factor and passed with packedColor to k0.q_2.b; for
            // example, 0.5 halves it.
            return if (factor >= 1.0f) packedColor else k0.q_2.b(packedColor, k0.q_2.d(packedColor) * factor)
        }

        /**
         * Puts the IEEE 754 bits of value in the upper 32 bits and the flag in bit 0, leaving bits
         * 1 to 31 zero. Example: 1.0f with true gives 0x3F80000000000001.
         */
        @JvmStatic
        fun packFloatAndFlag(value: Float, flag: Boolean): Long =
            ((java.lang.Float.floatToIntBits(value).toLong() and 0xFFFFFFFFL) shl 32) or (if (flag) 1L else 0L)

        /**
         * Skips the o1_2.a call, calling composer.O() instead, only when changed is 0 and
         * composer.A() is true; any nonzero changed forces the call.
         */
        @JvmStatic
        fun placeholderImage(changed: Int, composer: R.p) {
            composer.V(-1448643567)
            if (changed == 0 && composer.A()) composer.O() else o1_2.a(
                androidx.compose.foundation.layout.c_2.b,
                null,
                (composer.k(O.Q_2.a_4) as O.O_2).n,
                0L,
                0.0f,
                0.0f,
                null,
                ScreenSingletons.content,
                composer,
                12582918,
                122
            )
            // The restart object is stored only when composer.t() returns non-null.
            composer.t()?.d = ComposableRestart(changed, 1)
        }

        /**
         * Selects a variant from entity.v() minus one. 1 gives r_2 from p() when u() holds, else
         * o_2.g1; 2 gives h_2 from n() or h_2(null); 3 gives f_2 from r() or f_2(null); 4 converts
         * each child of q() recursively and wraps them with o() in p. Example: v() of 5 selects
         * the list case, while v() of 1 gives 0 and throws.
         */
        @JvmStatic
        fun convertEntity(entity: s1_2?): o_2 {
            // A null entity becomes o_2.Z0 instead of failing, which also covers null children in
            // the list case.
            if (entity == null) {
                return o_2.Z0
            }
            return when (entity.v() - 1) {
                1 -> if (entity.u()) r_2(entity.p()) else o_2.g1
                2 -> if (entity.t()) h_2(entity.n()) else h_2(null)
                3 -> if (entity.s()) f_2(entity.r()) else f_2(null)
                4 -> {
                    val entities = ArrayList<o_2>()
                    for (child in entity.q()) {
                        entities.add(convertEntity(child as s1_2?))
                    }
                    p(entities, entity.o())
                }
                else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
        }

        /**
         * Type checks run in order. Long and Int are widened to Double, so all three numeric types
         * become h_2; for example, Int 3 becomes h_2(3.0). Float, Short, Char and any other
         * unlisted type reach the throw.
         */
        @JvmStatic
        fun convertValue(value: Any?): o_2 {
            if (value == null) {
                // null maps to o_2.a1, a different constant from the o_2.Z0 that convertEntity
                // uses for null.
                return o_2.a1
            }
            if (value is String) {
                return r_2(value)
            }
            if (value is Double) {
                return h_2(value)
            }
            if (value is Long) {
                return h_2(value.toDouble())
            }
            if (value is Int) {
                return h_2(value.toDouble())
            }
            if (value is Boolean) {
                return f_2(value)
            }
            if (value is Map<*, *>) {
                val mapValue = l_2()
                @Suppress("UNCHECKED_CAST")
                val map = value as Map<Any?, Any?>
                // Each value is converted before its key is checked, so an unsupported value under
                // a null key still throws even though that entry is then dropped. Non-String keys
                // are stored under toString(), so keys 1 and "1" both map to the name "1".
                for (key in map.keys) {
                    val converted = convertValue(map[key])
                    if (key != null) {
                        mapValue.e(if (key is String) key else key.toString(), converted)
                    }
                }
                return mapValue
            }
            // Anything that is neither a Map nor a List throws here; list items are converted
            // recursively.
            if (value !is List<*>) {
                throw IllegalArgumentException("Invalid value type")
            }
            val listValue = e_2()
            for (item in value) {
                val converted = convertValue(item)
                listValue.o(listValue.i(), converted)
            }
            return listValue
        }

        @JvmStatic
        suspend fun <T> awaitTask(
            task: Task<T>,
            cancellable: CancellationTokenSource?
        ): T {
            // Already-finished tasks return at once. The exception is checked before the cancelled
            // flag, so a failed task throws its own exception, and a cancelled one without an
            // exception throws CancellationException.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) throw exception
                if (task.isCanceled) throw CancellationException("Task $task was cancelled normally.")
                return task.result
            }
            // Otherwise suspends until the completion listener, run on l7.a.a, does one of three
            // things: resumes with the result, resumes with the task's exception, or cancels the
            // continuation when the task was cancelled.
            return suspendCancellableCoroutine { continuation ->
                task.addOnCompleteListener(l7.a.a) { completed ->
                    val error = completed.exception
                    if (error == null) {
                        if (completed.isCanceled) continuation.cancel() else continuation.resume(completed.result)
                    } else {
                        continuation.resumeWithException(error)
                    }
                }
                // If the awaiting coroutine is cancelled first, the given token source is
                // cancelled too; with a null source no cancellation handler is registered.
                if (cancellable != null) {
                    continuation.invokeOnCancellation { cancellable.cancel() }
                }
            }
        }

        @JvmStatic
        suspend fun redeemCodes(
            httpClient: HttpClient,
            input: String,
            callback: PollCallback
        ) {
            // Builds a new RedeemCodeService on every call. Only a successful result is published,
            // by assigning its value to callback.actionsState.value; a CodeError leaves that state
            // untouched. Exceptions from fetchRedeemedCodes are not caught here.
            val service = RedeemCodeService(httpClient)
            val result = service.fetchRedeemedCodes(input)
            when (result) {
                is CodeError -> Unit
                is CodeSuccess -> {
                    val codes = result.value
                    callback.actionsState.value = codes
                }
            }
            // This second when only logs the error case under the tag MainActivity; success was
            // handled above.
            when (result) {
                is CodeError -> Log.e("MainActivity", "Error fetching redeemed codes")
                is CodeSuccess -> Unit
            }
        }

        @JvmStatic
        fun backHandler(
            enabled: Boolean,
            callback: Function2<*, *, *>,
            composer: R.p,
            changed: Int
        ) {
            // Keeps one c.j handler across passes and points it at the latest callback and a scope
            // from R.K.f. It then wires the handler through an R.K.c keyed on enabled, a lookup of
            // the dispatcher owner, and an R.K.a keyed on lifecycle owner and dispatcher.
            composer.V(-642000585)
            // When bits 1-2 of changed are unset, composer.g(enabled) adds 4 or else 2; when bits
            // 4-5 are unset, composer.h(callback) adds 32 or else 16. The body is skipped only if
            // masking with 0x13 gives 18 and composer.A() is true. Example: changed 0 with both
            // checks false gives 18.
            var effectiveChanged = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                effectiveChanged = effectiveChanged or if (composer.h(callback)) 32 else 16
            }
            if ((effectiveChanged and 0x13) == 18 && composer.A()) {
                composer.O()
            } else {
                val state = R.d_2.z(callback, composer)
                // Each stored value below follows the same steps: read composer.J(), compare it by
                // identity with the marker R.l_2.a, and on a match or a detected change create a
                // new value and pass it to composer.d0.
                var storedScope = composer.J()
                val empty = R.l_2.a
                if (storedScope === empty) {
                    val compositionScope = R.K.f(EmptyCoroutineContext, composer)
                    val scopeHolder = R.y_2(compositionScope)
                    composer.d0(scopeHolder)
                    storedScope = scopeHolder
                }
                val coroutineScope = (storedScope as R.y_2).a
                var stored = composer.J()
                // The handler is built once from enabled; later changes to enabled reach it only
                // through the c.k_2 effect below, not through this block.
                if (stored === empty) {
                    val latestCallback = state.value as Function2<*, *, *>
                    val created = c.j(enabled)
                    stored = created
                    created.a = coroutineScope
                    created.b = latestCallback
                    composer.d0(stored)
                }
                val backHandler = stored as c.j
                // The non-short-circuit or calls composer.f for both the callback and the scope on
                // every pass.
                val invalidate = composer.f(state.value as Function2<*, *, *>) or composer.f(coroutineScope)
                val storedUpdate = composer.J()
                if (invalidate || storedUpdate === empty) {
                    backHandler.b = state.value as Function2<*, *, *>
                    backHandler.a = coroutineScope
                    composer.d0(Unit)
                }
                // (effectiveChanged and 0xe) == 4 holds when enabled was reported as changed with
                // 4; then, or when composer.h(backHandler) is true, a fresh c.k_2 is made.
                val effectChanged = ((effectiveChanged and 0xe) == 4) or composer.h(backHandler)
                var effect = composer.J()
                if (effectChanged || effect === empty) {
                    effect = c.k_2(backHandler, enabled, null)
                    composer.d0(effect)
                }
                R.K.c(composer, enabled, effect as Function2<*, *, *>)
                // A missing owner throws IllegalStateException, so an owner must be supplied
                // through LocalOnBackPressedDispatcherOwner above this call.
                val dispatcherOwner = c.f_2.a(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = dispatcherOwner.onBackPressedDispatcher
                val lifecycleOwner = composer.k(LocalLifecycleOwner) as androidx.lifecycle.LifecycleOwner
                // A.G_2 receives dispatcher, lifecycle owner and handler with tag 11, and is
                // rebuilt whenever composer.h reports any of the three.
                val disposableEffectChanged = composer.h(dispatcher) or composer.h(lifecycleOwner) or composer.h(backHandler)
                var disposableEffect = composer.J()
                if (disposableEffectChanged || disposableEffect === empty) {
                    disposableEffect = A.G_2(dispatcher, lifecycleOwner, backHandler, 11)
                    composer.d0(disposableEffect)
                }
                R.K.a(lifecycleOwner, dispatcher, disposableEffect as Function1<*, *>, composer)
            }
            // The restart object keeps the original changed value, not effectiveChanged.
            composer.t()?.d = F.C_2(enabled, callback, changed, 2)
        }

        /**
         * The cast throws ClassCastException for any ByteReadChannel that is not
         * io.ktor.utils.io.o_2; Long.MAX_VALUE is the sole argument to y.
         */
        @JvmStatic
        suspend fun readRemainingBytes(channel: ByteReadChannel) =
            (channel as io.ktor.utils.io.o_2).y(Long.MAX_VALUE)

        /**
         * Always throws EOFException; offset fills the first number in the message and bytes the
         * second.
         */
        @JvmStatic
        fun throwDiscardForReading(offset: Int, bytes: Int) {
            throw EOFException("Unable to discard $offset bytes: only $bytes available for reading")
        }

        /**
         * Always throws EOFException, with needed and available placed in the message in that
         * order.
         */
        @JvmStatic
        fun throwDiscardForWriting(needed: Int, available: Int) {
            throw EOFException("Unable to discard $needed bytes: only $available available for writing")
        }

        @JvmStatic
        fun drawWithContent(modifier: d0.q_2, content: Function1<*, *>, composer: R.p, changed: Int) {
            // Uses the same skip test as backHandler, but checks modifier with composer.f and
            // content with composer.h. When the body runs, androidx.compose.ui.draw.a.a combines
            // modifier and content, and the result goes to A.c_2.a.
            composer.V(-932836462)
            val effectiveChanged = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) effectiveChanged or (if (composer.h(content)) 32 else 16) else effectiveChanged) and 0x13) == 18 && composer.A()) {
                composer.O()
            } else {
                A.c_2.a(composer, androidx.compose.ui.draw.a.a(modifier, content))
            }
            composer.t()?.d = C.v_2(modifier, changed, 11, content)
        }

        // Crown badge with the animated reward count (or "VIP") and, for non-VIP users, an extra button.
        @JvmStatic
        fun rewardsScreen(
            rewardValue: Int,
            navController: NavController,
            context: Context,
            isVip: Boolean,
            composer: R.p,
            changed: Int
        ) {
            // Each composer.T call is matched by a later composer.p(false), and each composer.X()
            // by a composer.p(true): three T groups and four X nodes. Adding or removing an opener
            // needs its closer too.
            composer.V(1653964408)
            composer.T(-82398634)
            // The holder from R.d_2.v(0) is created once and kept across passes, so it starts at 0
            // and is then handed only to CountUpdateEffect.
            var storedCount = composer.J()
            val empty = R.l_2.a
            if (storedCount === empty) {
                storedCount = R.d_2.v(0)
                composer.d0(storedCount)
            }
            val stateHolder = storedCount as h0_2
            composer.p(false)
            composer.T(-82396644)
            // Decides whether rewardValue changed. Example: changed 0 gives (0 xor 6) = 6 > 4, so
            // composer.d(rewardValue) decides. Changed 4 is true through (4 and 6) == 4. Changed 2
            // gives 4, not above 4, and (2 and 6) = 2, so it is false.
            val valueChanged = ((changed and 0xe) xor 6) > 4 && composer.d(rewardValue) || (changed and 6) == 4
            var storedEffect = composer.J()
            if (valueChanged || storedEffect === empty) {
                storedEffect = CountUpdateEffect(rewardValue, stateHolder, null)
                composer.d0(storedEffect)
            }
            val updateEffect = storedEffect as Function2<*, *, *>
            composer.p(false)
            // R.K.c is keyed on rewardValue, so a new reward value pairs with the
            // CountUpdateEffect built for it.
            R.K.c(composer, rewardValue, updateEffect)
            // animatedCount follows stateHolder.h() through v.h_2.b with the spec from
            // v.e_2.g(1500, 0, null, 6); the text and the effect key below both use its truncated
            // integer value.
            val targetCount = stateHolder.h()
            val animSpec = v.e_2.g(1500, 0, null, 6)
            val animatedCount = v.h_2.b(targetCount, E0_2.b, animSpec, null, "", null, composer, 24960, 8)
            // The key here is the truncated animated value, and CountChangedEffect receives isVip
            // and context.
            R.K.c(composer, (animatedCount.value as Number).toInt(), CountChangedEffect(isVip, context, null))

            val modifierCompanion = d0.n_2.a
            // The badge is 128 by 45; edgeSize 30 is used both here with layout.a.e and later as
            // the button size.
            val badgeSize = androidx.compose.foundation.layout.c_2.g(modifierCompanion, 128f, 45f)
            val edgeSize = 30f
            val badgeOffset = androidx.compose.foundation.layout.a.e(badgeSize, edgeSize, 15f)
            val accent = AppColors.accent
            // The whole badge takes BadgeClickAction with isVip and navController, applied on top
            // of the accent background built with E.f_2.a(32).
            val badgeModifier = androidx.compose.foundation.c_2.c(
                androidx.compose.foundation.a.a(badgeOffset, accent, E.f_2.a(32)), false,
                null, BadgeClickAction(isVip, navController), 7
            )
            val topStart = d0.b_2.a
            val badgePolicy = A.q_2.e(topStart, false)
            val badgeHash = composer.P
            val badgeLocals = composer.m()
            val badgeMaterialized = d0.a.d(composer, badgeModifier)
            val nodeFactory = B0.h_2.b
            // This node pattern repeats four times. It calls composer.X(), then
            // composer.l(nodeFactory) when composer.O is true or composer.g0() otherwise. Policy,
            // locals and materialized modifier are set through R.d_2.B, and the hash setter runs
            // only when composer.O is true or composer.J() differs from the hash.
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = B0.h_2.f
            R.d_2.B(composer, badgePolicy, setMeasurePolicy)
            val setLocals = B0.h_2.e
            R.d_2.B(composer, badgeLocals, setLocals)
            val setHash = B0.h_2.g
            if (composer.O || composer.J() != badgeHash) {
                com.ironsource.adapters.ironsource.a.u(badgeHash, composer, badgeHash, setHash)
            }
            val setModifier = B0.h_2.d
            R.d_2.B(composer, badgeMaterialized, setModifier)

            val boxScope = androidx.compose.foundation.layout.b_2.a
            val rowModifier = androidx.compose.foundation.layout.a.k(boxScope.a(modifierCompanion, d0.b_2.d), 4f, 0.0f, 0.0f, 0.0f, 14)
            val rowPolicy = A.P_2.a(A.j.a, d0.b_2.j, composer, 0)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = d0.a.d(composer, rowModifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            R.d_2.B(composer, rowPolicy, setMeasurePolicy)
            R.d_2.B(composer, rowLocals, setLocals)
            if (composer.O || composer.J() != rowHash) {
                com.ironsource.adapters.ironsource.a.u(rowHash, composer, rowHash, setHash)
            }
            R.d_2.B(composer, rowMaterialized, setModifier)

            // Outer circle 35 across, filled with k0.q_2.h and given a 1.5
            // BorderModifierNodeElement from the white brush; it holds a 28 white inner circle
            // centered with a 20 crown image.
            val outerCircleSize = androidx.compose.foundation.layout.c_2.f(modifierCompanion, 35f)
            val circleFill = k0.q_2.h
            val circle = E.f_2.a
            val outerCircle = androidx.compose.foundation.a.a(outerCircleSize, circleFill, circle)
            val white = k0.q_2.e
            val borderBrush = k0.M(white)
            val borderedCircle = outerCircle.j(BorderModifierNodeElement(1.5f, borderBrush, circle))
            val outerPolicy = A.q_2.e(topStart, false)
            val outerHash = composer.P
            val outerLocals = composer.m()
            val outerMaterialized = d0.a.d(composer, borderedCircle)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            R.d_2.B(composer, outerPolicy, setMeasurePolicy)
            R.d_2.B(composer, outerLocals, setLocals)
            if (composer.O || composer.J() != outerHash) {
                com.ironsource.adapters.ironsource.a.u(outerHash, composer, outerHash, setHash)
            }
            R.d_2.B(composer, outerMaterialized, setModifier)

            val innerCircle = androidx.compose.foundation.a.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 28f), white, circle)
            val center = d0.b_2.e
            val centeredCircle = boxScope.a(innerCircle, center)
            val innerPolicy = A.q_2.e(topStart, false)
            val innerHash = composer.P
            val innerLocals = composer.m()
            val innerMaterialized = d0.a.d(composer, centeredCircle)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            R.d_2.B(composer, innerPolicy, setMeasurePolicy)
            R.d_2.B(composer, innerLocals, setLocals)
            if (composer.O || composer.J() != innerHash) {
                com.ironsource.adapters.ironsource.a.u(innerHash, composer, innerHash, setHash)
            }
            R.d_2.B(composer, innerMaterialized, setModifier)
            // The image comes from R4.a.l with a resource id and carries the description Crown;
            // its last color argument is built from accent.
            e4.a.a(
                R4.a.l(2131230873, composer), "Crown",
                boxScope.a(androidx.compose.foundation.layout.c_2.f(modifierCompanion, 20f), center), null, null,
                0.0f, k0.j(accent, 5, k0.k_2.a_4.a(accent, 5)), composer, 1572920, 56
            )
            // These three closers end the inner circle, outer circle and row nodes in that order,
            // leaving the badge node open for the text and button.
            composer.p(true)
            composer.p(true)
            composer.p(true)

            // VIP users see the literal text VIP, everyone else the truncated animated count,
            // styled with W5.k_2.r(20) and the font family from FontSource.get().
            t1_2.b(
                if (isVip) "VIP" else (animatedCount.value as Number).toInt().toString(),
                androidx.compose.foundation.layout.a.k(boxScope.a(modifierCompanion, d0.b_2.f), 0.0f, 0.0f, 16f, 0.0f, 11), 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                K0.J_2(white, W5.k_2.r(20), null, FontFamilies.of(FontSource.get()), 0L, 0, 0L, 16777180), composer, 0, 0, 65532
            )
            composer.T(273307060)
            // Only non-VIP users get this button, which runs NavigateAction(navController, 0); it
            // is 30 across, takes 12 and -12 through layout.a.e, and has zero content padding on
            // all four sides.
            if (!isVip) {
                val buttonColors = O.H_2.a(AppColors.buttonBackground, composer)
                val buttonSize = androidx.compose.foundation.layout.c_2.f(boxScope.a(modifierCompanion, d0.b_2.c), edgeSize)
                val buttonShift = 12f
                val shiftedButton = androidx.compose.foundation.layout.a.e(buttonSize, buttonShift, -buttonShift)
                val noPadding = 0f
                val contentPadding = A.J_2(noPadding, noPadding, noPadding, noPadding)
                V0_2.d(
                    NavigateAction(navController, 0), shiftedButton, false, circle, buttonColors, null, null,
                    contentPadding, null, BadgeSingletons.buttonContent, composer, 817889280, 356
                )
            }
            // Closes the T(273307060) group whether or not the button was composed, then the badge
            // node.
            composer.p(false)
            composer.p(true)
            // The restart object carries all five original arguments, including the unmodified
            // changed value.
            composer.t()?.d = RewardsScreenRestart(rewardValue, navController, context, isVip, changed)
        }
    }

    /**
     * Both listeners are cast to m_2 before delegating, so a listener of another type throws
     * ClassCastException here rather than in buildClient.
     */
    open fun connectClient(
        context: Context,
        looper: Looper,
        clientSettings: E0.b_2,
        arg: Any?,
        connectedListener: X3.h_2,
        failedListener: X3.i
    ): X3.c_2 = buildClient(context, looper, clientSettings, arg, connectedListener as m_2, failedListener as m_2)

    /**
     * The default throws UnsupportedOperationException, so connectClient succeeds only in
     * subclasses that override this method.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: E0.b_2,
        arg: Any?,
        connectedListener: m_2,
        failedListener: m_2
    ): X3.c_2 = throw UnsupportedOperationException("buildClient must be implemented")

    abstract fun getAccessorMethod(clazz: Class<*>, field: Field): Method

    abstract fun getConstructorFor(clazz: Class<*>): Constructor<*>

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun getFieldNames(clazz: Class<*>): Array<String>

    abstract fun isSupportedClass(clazz: Class<*>): Boolean

    abstract fun setLoggingEnabled(enabled: Boolean)

    abstract fun setDebugMode(enabled: Boolean)
}
