/*
 * Holds an abstract adapter base and, in its companion, a set of standalone static helpers that do
 * not share state except the mutable `saver` field. The helper groups are: text logging of an HTTP
 * response into a StringBuilder, Compose bodies and remember logic, text-selection geometry,
 * argument checks, and integer math under a RoundingMode. The logging path runs logResponse, then
 * appendHeaders, then appendHeader per entry, while appendBody is called separately and reads the
 * body channel to its end. Among the rest, textRangeBetween builds on textRangeInRect,
 * disposeViews on getViewTag, and isInlineWhitespace on isWhitespace.
 */
package app.webview

import C0.Z0_2
import C0.b1_2
import F.W_2
import F.f0_2
import J.S_2
import J.T_2
import J.U_2
import J.V_2
import K0.E_2
import K0.I_2
import Q1.N_2
import Q1.O_2
import R.K
import R.c0_2
import R.d0_2
import R.p
import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.layout.FillElement
import androidx.navigation.NavController
import io.ktor.http.ContentType
import io.ktor.http.ParametersBuilder
import io.ktor.http.charset
import io.ktor.util.copyToBoth
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import java.math.RoundingMode
import java.nio.charset.Charset
import java.util.Arrays
import kotlin.text.Charsets
import kotlinx.io.readString
import m3.y_2
import v0.C_2
import v0.G_2
import v0.v_2
import viewmodel.DialogViewModel
import viewmodel.PollCallback
import viewmodel.PollState
import w1.J_2

abstract class NetworkUtils {
    abstract fun createAdapter(type: Class<*>, annotations: m3.m_2): NetworkUtils

    /**
     * Asks the factory for annotations from key and options first, then builds the adapter for
     * key.a with those same annotations and wraps both in H.v_2 with the constant 1.
     */
    open fun buildResult(key: m3.g_2, factory: y_2, options: m3.b_2): H.v_2 {
        val annotations: m3.m_2 = factory.m(key, options)
        return H.v_2(1, annotations, createAdapter(key.a, annotations))
    }

    abstract fun findAdapter(type: Class<*>): m3.m_2

    companion object {
        @JvmField
        var saver: p0.f_2? = null

        @JvmStatic
        suspend fun appendBody(builder: StringBuilder, contentType: ContentType?, channel: ByteReadChannel) {
            builder.append("BODY Content-Type: $contentType")
            builder.append('\n')
            builder.append("BODY START")
            builder.append('\n')
            // Falls back to UTF-8 when there is no content type or no charset is taken from
            // it.
            val charset: Charset = contentType?.charset() ?: Charsets.UTF_8
            val bodyStr: String? = try {
                channel.readRemaining().readString(charset)
            } catch (ignored: Throwable) {
                null
            }
            builder.append(bodyStr ?: "[response body omitted]").append("\nBODY END")
        }

        // Copies the source into both channels in the background and closes both at its end (ktor's copyToBoth).
        @JvmStatic
        fun copyToBoth(source: io.ktor.utils.io.ByteReadChannel, first: io.ktor.utils.io.ByteWriteChannel, second: io.ktor.utils.io.ByteWriteChannel) =
            source.copyToBoth(first, second)

        @JvmStatic
        fun appendHeader(key: String, value: String, builder: StringBuilder) {
            builder.append("-> $key: $value").append('\n')
        }

        @JvmStatic
        fun appendHeaders(builder: StringBuilder, headers: Set<*>, sanitizedHeaders: ArrayList<*>) {
            // Headers sorted by key
            for (entry in headers.toList().sortedWith(K4.l_2(10)) as List<Map.Entry<*, *>>) {
                val key = entry.key as String
                val value = entry.value as List<*>
                val iterator = sanitizedHeaders.iterator()
                if (iterator.hasNext()) {
                    throw S1.g_2.i(iterator)
                }
                appendHeader(
                    key = key,
                    value = value.joinToString("; "),
                    builder = builder,
                )
            }
        }

        @JvmStatic
        fun logResponse(builder: StringBuilder, response: n6.b_2, level: Int, sanitizedHeaders: ArrayList<*>) {
            if (com.ironsource.adapters.ironsource.a.d(level)) {
                builder.append("RESPONSE: ${response.g()}")
                builder.append('\n')
                builder.append("METHOD: ${response.c().d().A()}")
                builder.append('\n')
                builder.append("FROM: ${response.c().d().getUrl()}")
                builder.append('\n')
            }
            if (com.ironsource.adapters.ironsource.a.c(level)) {
                builder.append("COMMON HEADERS")
                builder.append('\n')
                appendHeaders(builder, response.b().a(), sanitizedHeaders)
            }
        }

        @JvmStatic
        fun buildOptions(block: O_2.() -> Unit): N_2 {
            val builder = O_2()

            block(builder)

            val launchFlag = builder.b
            val navBuilder = builder.a
            navBuilder.a = launchFlag
            navBuilder.b = builder.c
            val id = builder.d
            val inclusive = builder.e
            navBuilder.c = id
            navBuilder.d = false
            navBuilder.e = inclusive
            return N_2(navBuilder.a, navBuilder.b, navBuilder.c, navBuilder.d, navBuilder.e, navBuilder.f, navBuilder.g)
        }

        @JvmStatic
        fun rememberSaveable(o: Array<Any?>, n: P3.j?, init: Function0<Any?>, c: p, changed: Int, defaults: Int): Any? {
            var saverArg = n
            if ((defaults and 2) != 0) {
                saverArg = a0.n_2.a
            }
            // The composite key in radix 36 identifies the saved value
            val idStr = c.P.toString(36)
            val checkedSaver = saverArg as P3.j
            val registry = c.k(a0.l_2.a) as a0.j?
            var holderObj = c.J()
            val empty = R.l_2.a
            var value: Any? = null
            if (holderObj === empty) {
                var saved: Any? = null
                val restored: Any? = if (registry != null && registry.b(idStr).also { saved = it } != null) {
                    (checkedSaver.c as Function1<Any?, Any?>).invoke(saved)
                } else {
                    null
                }
                val initial = restored ?: init.invoke()
                holderObj = a0.b_2(checkedSaver, registry, idStr, initial, o)
                c.d0(holderObj)
            }
            val holder = holderObj as a0.b_2
            if (Arrays.equals(o, holder.e)) {
                value = holder.d
            }
            if (value == null) {
                value = init.invoke()
            }
            val anyChanged = c.h(holder) or c.h(checkedSaver) or c.h(registry) or c.f(idStr) or c.h(value) or c.h(o)
            var effect = c.J()
            if (anyChanged || effect === empty) {
                effect = a0.a(holder, checkedSaver, registry, idStr, value, o)
                c.d0(effect)
            }
            K.e(effect as Function0<*>, c)
            return value
        }

        @JvmStatic
        fun roundToIntOffset(offset: Long): Long {
            val x = Math.round(j0.c_2.d(offset))
            return (Math.round(j0.c_2.e(offset)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }

        @JvmStatic
        fun isAllowed(value: Any?, include: Set<*>?, exclude: Set<*>?): Boolean {
            if (include == null && exclude == null) {
                return false
            }
            if (exclude == null) {
                return include!!.contains(value)
            }
            if (include == null) {
                return !exclude.contains(value)
            }
            return !exclude.contains(value) || include.contains(value)
        }

        @JvmStatic
        fun requireValid(reference: Any?, errorMessageTemplate: String, condition: Boolean) {
            if (!condition) {
                throw A2.a(D3.g_2.u(errorMessageTemplate, reference))
            }
        }

        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun createDefault(): ParametersBuilder {
            // Starts a ktor ParametersBuilder with an initial capacity of 8.
            return ParametersBuilder(8)
        }

        @JvmStatic
        fun SplashWebView(
            changed: Int,
            color: Long,
            navController: NavController,
            viewModel: PollCallback,
            handler: PollState,
            listener: DialogViewModel,
            composer: p,
            context: Context,
            webView: WebView,
            splashInitHtmlContent: String,
            webViewSetterCallback: (WebView) -> Unit,
            isEnabled: Boolean,
        ) {
            // The html state is created once with an empty string and kept in the slot. The update
            // lambda is rebuilt only when splashInitHtmlContent is known or found to differ. For
            // example, changed = 0x20 passes the second test directly, while changed = 0 gives
            // 0x30 xor-ed to 48 and falls back to comparing via composer.f. At the end, a
            // SplashScreenContent holding the same arguments is stored in the scope returned by
            // composer.t(), if there is one.
            composer.V(1203140799)
            composer.T(-403789743)
            var htmlStateObj = composer.J()
            val empty: d0_2 = R.l_2.a
            if (htmlStateObj === empty) {
                htmlStateObj = R.d_2.w("", d0_2.e)
                composer.d0(htmlStateObj)
            }
            val htmlState = htmlStateObj as c0_2
            composer.p(false)
            val collectAsState: c0_2 = R.d_2.o(viewModel.stateFlow, composer, 8)
            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.b
            val factory = WebViewFactory(
                webView, context, navController, isEnabled, handler, listener, splashInitHtmlContent,
                collectAsState, color, webViewSetterCallback, 0
            )
            composer.T(-403720005)
            val htmlChanged = (((changed and 0x70) xor 0x30) > 32 && composer.f(splashInitHtmlContent)) ||
                (changed and 0x30) == 32
            var updateObj = composer.J()
            if (htmlChanged || updateObj === empty) {
                updateObj = HtmlContentLoader(splashInitHtmlContent, htmlState, 0)
                composer.d0(updateObj)
            }
            val update = updateObj as Function1<Any?, Any?>
            composer.p(false)
            androidx.compose.ui.viewinterop.a.a(factory, fillModifier, update, composer, 48, 0)

            val scope = composer.t()
            if (scope != null) {
                scope.d = SplashScreenContent(
                    webView, splashInitHtmlContent, navController, context, isEnabled, handler, listener,
                    viewModel, webViewSetterCallback, color, changed
                )
            }
        }

        @JvmStatic
        fun SettingsItem(isStartHandle: Boolean, direction: V0.h_2, manager: T_2, composer: p, changed: Int) {
            composer.V(-1344558920)
            // Each parameter has a bit field in dirty. When the caller left it 0, the composer is
            // asked: 4, 32 or 256 mean changed, and 2, 16 or 128 mean the same.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composer.g(isStartHandle)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(direction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(manager)) 256 else 128)
            }
            // All three parameters unchanged gives dirty = 2 | 16 | 128 = 146, and then the body
            // is skipped if composer.A() allows it.
            if ((dirty and 0x93) == 146 && composer.A()) {
                composer.O()
            } else {
                val startFlag = dirty and 0xe
                // The observer and offset provider depend on both manager and isStartHandle, so
                // either changing rebuilds them; the gesture object depends only on the observer.
                val observerChanged = (startFlag == 4) or composer.f(manager)
                var observerObj = composer.J()
                val empty = R.l_2.a
                if (observerChanged || observerObj === empty) {
                    observerObj = S_2(manager, isStartHandle)
                    composer.d0(observerObj)
                }
                val observer = observerObj as f0_2
                val providerChanged = composer.h(manager) or (startFlag == 4)
                var providerObj = composer.J()
                if (providerChanged || providerObj === empty) {
                    providerObj = U_2(manager, isStartHandle)
                    composer.d0(providerObj)
                }
                val offsetProvider = providerObj as J.l_2
                val reversed = I_2.f(manager.j().b)
                val modifier = d0.n_2.a
                val observerKeyChanged = composer.h(observer)
                var gestureObj = composer.J()
                if (observerKeyChanged || gestureObj === empty) {
                    gestureObj = V_2(observer, null)
                    composer.d0(gestureObj)
                }
                // Shifting dirty left by 3 moves the isStartHandle and direction fields into the
                // callee's second and third parameter positions, and the mask 0x3f0 drops
                // everything else.
                j8.e_2.h(
                    offsetProvider, isStartHandle, direction, reversed, 0L,
                    C_2.a(modifier, observer, gestureObj as Function2<Any?, Any?, Any?>), composer,
                    (dirty shl 3) and 0x3f0
                )
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = J.f_2(isStartHandle, direction, manager, changed)
            }
        }

        // Waits until every pointer is pressed and unconsumed, then returns the first change.
        @JvmStatic
        suspend fun awaitReady(scope: G_2): Any? {
            while (true) {
                // Only events whose c has a bit of 0x42 set are inspected. A single change that
                // fails the test is enough to keep looping until the next event.
                val event = scope.b(v0.j.Main) as v0.i
                if ((event.c and 0x42) != 0) {
                    val changes = event.a as List<*>
                    var every = true
                    for (index in 0 until changes.size) {
                        val change = changes[index] as v_2
                        if (change.b() || change.h || !change.d) {
                            every = false
                            break
                        }
                    }
                    if (every) {
                        return changes[0]
                    }
                }
            }
        }

        @JvmStatic
        fun textRangeBetween(state: W_2, startRect: j0.d_2, endRect: j0.d_2, granularity: Int): Long {
            val startRange = textRangeInRect(state, startRect, granularity)
            val result: Long
            if (I_2.b(startRange)) {
                result = I_2.b
            } else {
                val endRange = textRangeInRect(state, endRect, granularity)
                if (I_2.b(endRange)) {
                    result = I_2.b
                } else {
                    val start = (startRange shr 32).toInt()
                    val min = Math.min(start, start)
                    val end = (endRange and 0xffffffffL).toInt()
                    result = H6.d_2.e(min, Math.max(end, end))
                }
            }
            return result
        }

        @JvmStatic
        fun isOffsetAtBoundary(layout: K0.G_2, offset: Int): Boolean {
            val line = layout.e(offset)
            return if (offset != layout.h(line) && offset != layout.d(line, false)) {
                layout.a(offset) != layout.a(offset - 1)
            } else {
                layout.i(offset) != layout.a(offset)
            }
        }

        @JvmStatic
        fun disposeViews(view: View) {
            val descendants = J_2(view, null)
            val iterator = iterator(descendants as suspend SequenceScope<Any?>.() -> Unit)
            while (iterator.hasNext()) {
                val listeners = getViewTag(iterator.next() as View).a
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as Z0_2).a.c()
                }
            }
        }

        @JvmStatic
        fun requireArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun ensureNotNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun divide(p: Int, q: Int, mode: RoundingMode): Int {
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            val div = p / q
            val rem = p - q * div
            if (rem == 0) {
                return div
            }
            // +1 when p and q have the same sign, -1 otherwise
            val signum = ((p xor q) shr 31) or 1
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (rem != 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    false
                }
                RoundingMode.DOWN -> false
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val absRem = Math.abs(rem)
                    // Compares twice the remainder with the divisor without overflow: negative
                    // means under half, zero means an exact tie, positive means over half.
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    if (cmpRemToHalfDivisor == 0) {
                        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (div and 1) != 0)
                    } else {
                        cmpRemToHalfDivisor > 0
                    }
                }
                else -> throw AssertionError()
            }
            return if (increment) div + signum else div
        }

        @JvmStatic
        fun isEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun unsavableMessage(p0: Any?): String {
            return "$p0 cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        // Returns the line under the position, or -1 when it lies outside the text bounds plus slop.
        @JvmStatic
        fun getLineForPosition(paragraph: K0.n_2, position: Long, config: b1_2?): Int {
            val slop: Float = if (config != null) config.f() else 0.0f
            val line = paragraph.c(j0.c_2.e(position))
            if (!(j0.c_2.e(position) < paragraph.d(line) - slop) && !(j0.c_2.e(position) > paragraph.b(line) + slop) &&
                !(j0.c_2.d(position) < -slop) && !(j0.c_2.d(position) > paragraph.d + slop)
            ) {
                return line
            }
            return -1
        }

        @JvmStatic
        fun getViewTag(view: View): B1.a {
            var tag = view.getTag(2131427742) as B1.a?
            if (tag == null) {
                tag = B1.a()
                view.setTag(2131427742, tag)
            }
            return tag
        }

        @JvmStatic
        fun textRangeInRect(state: W_2, rect: j0.d_2, granularity: Int): Long {
            val layoutResult = state.d()
            val multiParagraph: K0.n_2? = if (layoutResult != null) layoutResult.a.b else null
            val coordinates = state.c()
            val strategy = E_2.b
            return if (multiParagraph != null && coordinates != null) {
                multiParagraph.f(rect.i(coordinates.y(0L)), granularity, strategy)
            } else {
                I_2.b
            }
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // The seven values are Java's Character punctuation categories, for example 20 for
            // dash and 24 for other punctuation.
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        @JvmStatic
        fun isHandleInBounds(manager: T_2, isStartHandle: Boolean): Boolean {
            val state = manager.d
            var visible = false
            if (state != null) {
                val coordinates = state.c()
                if (coordinates != null) {
                    val bounds = J.J_2.a(coordinates)
                    val position = manager.i(isStartHandle)
                    val x = j0.c_2.d(position)
                    if (bounds.a_4 <= x && x <= bounds.c) {
                        val y = j0.c_2.e(position)
                        if (bounds.b <= y && y <= bounds.d) {
                            visible = true
                        }
                    }
                }
            }
            return visible
        }

        // Whitespace including the no-break space (U+00A0)
        @JvmStatic
        fun isWhitespace(codePoint: Int): Boolean {
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        // Whitespace that is neither a line/paragraph separator nor a line feed
        @JvmStatic
        fun isInlineWhitespace(codePoint: Int): Boolean {
            // Tab (9) and U+00A0 pass, while a line feed (10) fails even though it is whitespace.
            if (isWhitespace(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != 14 && type != 13 && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun log2(x: Int, mode: RoundingMode): Int {
            if (x <= 0) {
                throw IllegalArgumentException("x ($x) must be > 0")
            }
            when (mode) {
                RoundingMode.UNNECESSARY -> {
                    if (!((x > 0) and ((x and (x - 1)) == 0))) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                }
                RoundingMode.DOWN, RoundingMode.FLOOR -> {
                }
                RoundingMode.UP, RoundingMode.CEILING -> {
                    return 32 - Integer.numberOfLeadingZeros(x - 1)
                }
                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val leadingZeros = Integer.numberOfLeadingZeros(x)
                    // -1257966797 is 0xB504F333, the bits of sqrt(2) * 2^31
                    return 31 - leadingZeros + ((((-1257966797 ushr leadingZeros) - x).inv().inv()) ushr 31)
                }
                else -> throw AssertionError()
            }
            return 31 - Integer.numberOfLeadingZeros(x)
        }
    }
}
