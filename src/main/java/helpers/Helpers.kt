/*
 * Gathers unrelated top-level helpers. They include Compose functions that wire a
 * permission-result launcher and a splash WebView into the composer's remembered slots, and
 * suspend functions that call a backend through a Ktor HttpClient. The rest are ByteBuffer copying
 * and slicing, packed-long and overflow-checked arithmetic, and query-string parsing. Each
 * composable reads a slot with composer.J(), rebuilds and stores it with composer.d0() only when
 * an input changed or the slot holds the marker R.l_2.a, and finally registers a restart lambda on
 * the scope from composer.t(). parseKeyValuePair depends on trimStartIndex and trimEndIndex to
 * strip whitespace around names and values.
 */
package helpers

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.webkit.WebView
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.NavController
import app.actions.ActionHandler
import app.ads.TokenUtils
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import integrity.ResponseCallback
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.takeFrom
import io.ktor.utils.io.readRemaining
import integrity.IntegrityTokenFetcher
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.io.readByteArray
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import listeners.TokenCompleteListener
import permissions.PermissionPromptRecomposer
import permissions.PermissionRequestEffect
import network.HttpRequests
import viewmodel.DetectorsViewModel
import viewmodel.DialogViewModel
import viewmodel.PollCallback
import viewmodel.PollState
import app.webview.HtmlContentLoader
import app.webview.SplashScreenContent
import app.webview.WebViewFactory
import app.webview.NetworkUtils

@JvmField
var cachedValue: p0.f_2? = null

// Packs two ints into one long: the first into the high 32 bits, the second into the low 32 bits.
fun packIntPair(high: Int, low: Int): Long {
    // The mask stops a negative low value from sign-extending over the high half: packIntPair(1,
    // -1) gives 0x00000001FFFFFFFF, while an unmasked low.toLong() would set every bit.
    return (low.toLong() and 4294967295L) or (high.toLong() shl 32)
}

fun rememberNotificationPermission(
    context: Context,
    shouldRequest: Boolean,
    onGranted: () -> Unit,
    onDenied: () -> Unit,
    composer: R.p,
    changed: Int,
) {
    composer.V(-1776471892)

    // Request the current FCM token
    val messaging = synchronized(FirebaseMessaging::class.java) {
        FirebaseMessaging.getInstance(j5.f_2.b())
    }
    val tokenSource = TaskCompletionSource<String>()
    // The token fetch runs on messaging's executor and completes tokenSource, whose result goes
    // only to the listener, so this function never waits for it.
    messaging.f.execute(G5.q_2(0, messaging, tokenSource))
    tokenSource.task.addOnCompleteListener(TokenCompleteListener(11))

    val contract = androidx.fragment.app.P_2(2)

    composer.T(1337527808)
    // Each callback has a bit pair in changed, 0x180 for onGranted and 0xc00 for onDenied. For
    // onGranted, bits 0x100 alone mean "changed" with no check, both clear give 0x180 = 384 > 256
    // so composer.f is asked, and both set give 0 so it counts as unchanged. The outer `or`
    // evaluates both sides, so onDenied is checked even when onGranted already differs.
    val callbacksChanged =
        (((changed and 0x380) xor 0x180) > 256 && composer.f(onGranted) || (changed and 0x180) == 256) or
            (((changed and 0x1c00) xor 0xc00) > 2048 && composer.f(onDenied) || (changed and 0xc00) == 2048)
    var resultHandler = composer.J()
    // ActionHandler is rebuilt only when a callback differs or the slot is still empty, so an
    // unchanged pair keeps the same handler instance across recompositions.
    if (callbacksChanged || resultHandler === R.l_2.a) {
        resultHandler = ActionHandler(0, onGranted, onDenied)
        composer.d0(resultHandler)
    }
    composer.p(false)

    R.d_2.z(contract, composer)
    val currentOnResult = R.d_2.z(resultHandler, composer)
    // No inputs are passed, so the key stays the same across recompositions and saved-state
    // restores.
    val key = NetworkUtils.rememberSaveable(arrayOf(), null, c.b_2.f, composer, 3072, 6)

    // Find the ActivityResultRegistryOwner: the composition local first, then the context chain
    var registryOwner = composer.k(c.e_2.a) as e.j?
    if (registryOwner == null) {
        composer.T(1006590171)
        var current: Context? = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        // The walk goes through baseContext until it reaches a wrapper that is an e.j, or a
        // context that is not a ContextWrapper at all.
        while (current is ContextWrapper && current !is e.j) {
            current = current.baseContext
        }
        registryOwner = if (current is ContextWrapper) current as e.j else null
    } else {
        composer.T(1006589303)
    }
    composer.p(false)
    // A missing owner from both the composition local and the context chain is treated as a setup
    // error and throws.
    if (registryOwner == null) {
        throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    }
    val registry = registryOwner.activityResultRegistry

    val empty = R.l_2.a
    var holder = composer.J()
    if (holder === empty) {
        holder = c.a()
        composer.d0(holder)
    }
    val launcherHolder = holder as c.a
    var launcher = composer.J()
    if (launcher === empty) {
        launcher = c.g_2(launcherHolder)
        composer.d0(launcher)
    }
    val resultLauncher = launcher as c.g_2

    // `or` runs all five comparisons, so every input is checked on each pass even after one is
    // found changed.
    val registerChanged = composer.h(launcherHolder) or composer.h(registry) or composer.f(key) or
        composer.h(contract) or composer.f(currentOnResult)
    var register = composer.J()
    if (registerChanged || register === empty) {
        register = F.h0_2(launcherHolder, registry, key, contract, currentOnResult, 3)
        composer.d0(register)
    }
    val registryChanged = composer.f(registry)
    val effectChanged = composer.f(key) or registryChanged or composer.f(contract)
    val effect = composer.J()
    // Only the marker test uses the slot's value; a changed key, registry or contract stores a new
    // R.G_2 around the current register object.
    if (effectChanged || effect === empty) {
        composer.d0(R.G_2(register as F.h0_2))
    }

    // The effect is keyed on shouldRequest, so it reruns each time that flag flips.
    R.K.c(composer, shouldRequest, PermissionRequestEffect(!shouldRequest, context, resultLauncher, onGranted))

    val scope = composer.t()
    if (scope != null) {
        // The restart lambda holds the same arguments, so the composer can rerun this function on
        // its own.
        scope.d = PermissionPromptRecomposer(context, shouldRequest, onGranted, onDenied, changed)
    }
}

/**
 * Hosts the given WebView in an embedded Android view: WebViewFactory receives all state for
 * setup, and HtmlContentLoader pushes splashHtmlContent into htmlState. The loader is rebuilt only
 * when the HTML changes.
 */
fun SplashWebView(
    changed: Int,
    timestamp: Long,
    navController: NavController,
    pollCallback: PollCallback,
    pollState: PollState,
    dialogViewModel: DialogViewModel,
    composer: R.p,
    context: Context,
    webView: WebView,
    splashHtmlContent: String,
    webViewSetterCallback: (WebView) -> Unit,
    active: Boolean,
) {
    composer.V(-1707479841)

    composer.T(1987705121)
    var remembered = composer.J()
    val empty = R.l_2.a
    if (remembered === empty) {
        remembered = R.d_2.w("", R.d0_2.e)
        composer.d0(remembered)
    }
    val htmlState = remembered as R.c0_2
    composer.p(false)

    // Collecting stateFlow as state makes each emission recompose the factory with the new poll
    // status.
    val pollStatus = R.d_2.o(pollCallback.stateFlow, composer, 8)
    val modifier: FillElement = androidx.compose.foundation.layout.c_2.b
    val factory = WebViewFactory(
        webView, context, navController, active, pollState, dialogViewModel, splashHtmlContent, pollStatus,
        timestamp, webViewSetterCallback, 1
    )

    composer.T(1987774523)
    // Bits 0x30000 describe splashHtmlContent; 0x20000 alone (131072) means changed without asking
    // composer.f.
    val contentChanged = ((changed and 0x70000) xor 0x30000) > 131072 && composer.f(splashHtmlContent) ||
        (changed and 0x30000) == 131072
    var update = composer.J()
    if (contentChanged || update === empty) {
        update = HtmlContentLoader(splashHtmlContent, htmlState, 1)
        composer.d0(update)
    }
    composer.p(false)

    androidx.compose.ui.viewinterop.a.a(factory, modifier, update as HtmlContentLoader, composer, 48, 0)

    val scope = composer.t()
    if (scope != null) {
        scope.d = SplashScreenContent(
            webView, navController, context, active, pollState, splashHtmlContent, dialogViewModel, pollCallback,
            webViewSetterCallback, timestamp, changed
        )
    }
}

/**
 * For start 2, end 10 with nativeByteOrder false, value 5 gives 5 - 2 = 3, and value 1 gives 1
 * because 8 > 1. With nativeByteOrder true, value 5 gives 5 because 8 > 5, and value 9 gives 9 - 2
 * = 7. When start >= end the result is 0 for true and end - start (zero or negative) for false.
 */
fun computeSliceEnd(value: Int, start: Int, end: Int, nativeByteOrder: Boolean): Int {
    if (start < end) {
        if (if (!nativeByteOrder) start <= value else end - start > value) {
            return if (nativeByteOrder) value else value - start
        }
        if (if (nativeByteOrder) start <= value else end - start > value) {
            return if (!nativeByteOrder) value else value - start
        }
        if (!nativeByteOrder) {
            return 0
        }
    } else if (nativeByteOrder) {
        return 0
    }

    return end - start
}

// Adds one "name" or "name=value" pair from string[start, end) to the builder; separator is the '=' index or -1.
fun parseKeyValuePair(builder: ParametersBuilder, string: String, start: Int, separator: Int, end: Int, decode: Boolean) {
    // A name without '=' is added with an empty value list, and a name that is blank after
    // trimming is skipped.
    if (separator == -1) {
        val nameStart = trimStartIndex(start, end, string)
        val nameEnd = trimEndIndex(nameStart, end, string)
        if (nameEnd > nameStart) {
            val substring = if (decode) {
                string.decodeURLQueryComponent(nameStart, nameEnd)
            } else {
                string.substring(nameStart, nameEnd)
            }
            builder.appendAll(substring, emptyList<String>())
        }
        return
    }

    val nameStart = trimStartIndex(start, separator, string)
    val nameEnd = trimEndIndex(nameStart, separator, string)
    // A blank name drops the whole pair, value included, while a blank value is kept as an empty
    // string: " a = b c " gives name "a" and value "b c".
    if (nameEnd > nameStart) {
        val substring = if (decode) string.decodeURLQueryComponent(nameStart, nameEnd) else string.substring(nameStart, nameEnd)

        val valueStart = trimStartIndex(separator + 1, end, string)
        val valueEnd = trimEndIndex(valueStart, end, string)
        // The third argument is Ktor's plusIsSpace, so '+' becomes a space in values but stays '+'
        // in names.
        val substring2 = if (decode) string.decodeURLQueryComponent(valueStart, valueEnd, true) else string.substring(valueStart, valueEnd)

        builder.append(substring, substring2)
    }
}

/**
 * Sends uid and a fresh integrity token as GET query parameters and returns the JSON "success"
 * flag. The response status is never read, and any failed verification also posts the raw body
 * with requestTag and timestamp.
 */
suspend fun verifyPlayIntegrity(
    httpClient: HttpClient,
    uid: String,
    context: Context,
    requestTag: String,
    timestamp: Long,
): Boolean {
    // Build the request
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url.takeFrom("https://backend.example/api/test/playintegrity")
    requestBuilder.parameter("uid", uid)

    // Fetch integrity token
    val integrityToken = IntegrityTokenFetcher.fetchIntegrityTokenWithRetry(uid, context)
    requestBuilder.parameter("integrityToken", integrityToken)

    requestBuilder.method = HttpMethod.Get

    // Execute request
    val response = HttpStatement(requestBuilder, httpClient).execute()
    val body = response.bodyAsText(Charsets.UTF_8)

    // Parse JSON response
    val element = Json.parseToJsonElement(body)
    // jsonObject throws IllegalArgumentException when the body is not a JSON object, and
    // jsonPrimitive throws when "success" is an array or object.
    val json = element.jsonObject
    val successElement = json.get("success")
    val success = if (successElement != null) successElement.jsonPrimitive.booleanOrNull else null
    // A missing or non-boolean "success" counts as not verified
    val verified = success ?: false

    if (!verified) {
        HttpRequests.sendPostRequest(
            httpClient,
            uid,
            requestTag,
            timestamp,
            event = body,
            callback = ResponseCallback(0)
        )
    }

    return verified
}

fun checkedAdd(first: Long, second: Long): Long {
    val signsDiffer = first xor second
    // Long.MAX_VALUE + 1: signsDiffer is non-negative, result wraps to Long.MIN_VALUE, first xor
    // result is negative, so it throws; -1 + 1 has differing signs and is never checked.
    val result = first + second

    // Overflow only when both operands share a sign and the result's sign differs
    if ((first xor result) < 0L && signsDiffer >= 0L) {
        throw ArithmeticException("overflow: checkedAdd($first, $second)")
    }

    return result
}

fun containsPoint(bounds: j0.d_2, x: Float, y: Float): Boolean {
    val left = bounds.a_4
    // The edges are inclusive: x must lie in [a_4, c] and y in [b, d], and if c < a_4 no point
    // matches.
    return x <= bounds.c && left <= x && y <= bounds.d && bounds.b <= y
}

// Copies destination.remaining() bytes from source, starting at the given offset, into destination.
fun copyBufferTo(source: ByteBuffer, destination: ByteBuffer, offset: Int) {
    val remaining = destination.remaining()

    // Read-only buffers are excluded because array() throws ReadOnlyBufferException on them; in
    // both paths source's position is left unchanged.
    if (source.hasArray() && !source.isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val position = destination.position()
        System.arraycopy(
            source.array(),
            source.arrayOffset() + offset,
            destination.array(),
            destination.arrayOffset() + position,
            remaining
        )
        destination.position(position + remaining)
        return
    }

    val duplicate = source.duplicate()
    // The limit is set before the position so that an offset past the old limit does not throw;
    // offset + remaining must not exceed source's capacity.
    duplicate.limit(remaining + offset)
    duplicate.position(offset)
    destination.put(duplicate)
}

/**
 * POSTs uid and the timestamp with a bearer token. Only status 200 calls onActionDeleted; any
 * other status is only logged, and exceptions from execute propagate.
 */
suspend fun deleteAction(httpClient: HttpClient, uid: String, date: DetectorsViewModel) {
    val requestBuilder = HttpRequestBuilder()
    requestBuilder.url.takeFrom("https://backend.example/deleteAction")
    requestBuilder.parameter("uid", uid)

    // A timestamp of -2 is sent as null
    if (date.dialogViewModel.timestamp.value != -2L) {
        requestBuilder.parameter("timestamp", date.dialogViewModel.timestamp.value)
    } else {
        // Ktor's parameter() appends nothing for a null value, so the request then carries no
        // timestamp parameter.
        requestBuilder.parameter("timestamp", null)
    }

    // The Boolean is sent as its string form, "true".
    requestBuilder.header("android", true)
    requestBuilder.header("Authorization", "Bearer " + TokenUtils.getToken(uid))

    requestBuilder.method = HttpMethod.Post
    val response = HttpStatement(requestBuilder, httpClient).execute()

    if (response.status.value == 200) {
        date.onActionDeleted()
        return
    }

    Log.e("DeleteAction", "Error deleting action")
}

fun getNavigatorName(navigatorClass: Class<*>): String {
    val names = Q1.Y_2.b
    var name = names[navigatorClass] as String?

    // Not cached yet: read it from the annotation and cache it
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(Q1.W_2::class.java)
        name = annotation?.value
        // An empty annotation value is rejected the same way as a missing annotation, so only
        // non-empty names are cached.
        if (name == null || name.length <= 0) {
            throw IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
        }
        names[navigatorClass] = name
    }

    return name
}

// Writes the body to the channel; streamed bodies are copied both to the channel and to a replacement content.
suspend fun copyBodyToChannel(content: r6.e_2, channel: io.ktor.utils.io.o_2): r6.e_2 {
    if (content is r6.c_2) {
        val bytes = content.e()
        channel.Q(bytes, bytes.size)
        e4.a.k(channel)
        return content
    } else if (content is r6.d_2) {
        val copy = io.ktor.utils.io.o_2(false, io.ktor.utils.io.internal.f_2.c, 8)
        NetworkUtils.copyToBoth(content.e(), channel, copy)
        // The returned wrapper reads from copy, which receives the same bytes written to channel,
        // so the body stays readable after this call.
        return j6.e_2(content, copy)
    } else if (content is r6.a) {
        val copy = io.ktor.utils.io.o_2(false, io.ktor.utils.io.internal.f_2.c, 8)
        NetworkUtils.copyToBoth(
            io.ktor.utils.io.y_2.a(GlobalScope, Dispatchers.Unconfined, false, j6.q_2(content, null)).b,
            channel,
            copy
        )
        return j6.e_2(content, copy)
    } else {
        e4.a.k(channel)
        return content
    }
}

fun rememberAppState(composer: R.p): a0.g_2 {
    composer.T(-796080049)
    // The holder survives recomposition and saved-state restores, but field c is reassigned from
    // the composition local on every call so it tracks the current value.
    val holder = NetworkUtils.rememberSaveable(arrayOf(), a0.g_2.d, a0.h_2.f, composer, 3072, 4) as a0.g_2

    holder.c = composer.k(a0.l_2.a) as a0.j
    composer.p(false)

    return holder
}

// Reads the whole body into memory and returns a copy that holds the bytes.
suspend fun readResponseBody(call: c6.c_2): c6.e_2 {
    val channel = call.e().d()
    // readRemaining suspends until the channel closes, holding the whole body in memory.
    val packet = channel.readRemaining()
    val bytes = packet.readByteArray()
    return c6.e_2(call.a_4, call.d(), call.e(), bytes)
}

// Creates a sliced view of the buffer from offset with given size
fun sliceBuffer(buffer: ByteBuffer, offset: Int, size: Int): ByteBuffer {
    // The original buffer's position and limit stay untouched, and the slice shares its content.
    // For offset 4 and size 8, the slice covers bytes 4..11 with position 0 and limit 8. offset
    // must not exceed the current limit, or position() throws.
    val duplicated = buffer.duplicate()
    duplicated.position(offset)
    duplicated.limit(offset + size)
    val slice = duplicated.slice()
    return slice
}

// Splits the long into its high and low ints and packs them again
fun normalizePacked(packed: Long): Long {
    // A packed value of 0x0000000500000007 is split into high 5 and low 7 before being passed on.
    return D3.g_2.e((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
}

// Finds the end index after trimming whitespace from the right
fun trimEndIndex(start: Int, end: Int, text: String): Int {
    // The result never drops below start; an all-whitespace range returns start, which callers
    // read as empty.
    var index = end
    while (index > start) {
        if (!text[index - 1].isWhitespace()) {
            break
        }
        index--
    }
    return index
}

// Finds the start index after trimming whitespace from the left
fun trimStartIndex(start: Int, end: Int, text: String): Int {
    // " a " with start 0 and end 3 gives 1 here, and trimEndIndex(1, 3) then gives 2, selecting
    // "a".
    var index = start
    while (index < end) {
        if (!text[index].isWhitespace()) {
            break
        }
        index++
    }
    return index
}
