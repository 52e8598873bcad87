/*
 * Collects unrelated helpers: three screen builders that keep their state in slots read from the
 * composer argument, two layout checks, ktor channel copying and body conversion, conversion of an
 * SSLSession into an R7.m_2 value, and a decoder for the protocol-buffer wire format. The decoder
 * methods pass each decoded int, long or object, and the current nesting depth, through one shared
 * O1_2 registers argument. Each also returns the position just after what it read, so a caller
 * must read the register before the next decode call overwrites it. showBlockedScreen calls
 * showEditableField inside its details column, and the group and message readers call back into
 * the varint readers.
 */
package app.rewards

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.navigation.NavController
import app.debug.DebugMenuContent
import app.debug.DebugMenuRestarter
import app.debug.DebugTapHandler
import viewmodel.DetectorsViewModel
import app.feedback.ui.ContentLambda
import app.feedback.ui.ScreenRestarter
import app.feedback.ui.StateSetterLambda
import app.theme.ThemeColors
import app.ui.ActionThunk
import app.ui.ButtonLabelContent
import app.ui.DispatchAction
import app.ui.GenerateCodeCoroutine
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.F2_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.d2_2
import com.google.android.gms.internal.measurement.i2_2
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.measurement.w2_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.CipherSuite
import okhttp3.TlsVersion
import okhttp3.internal.immutableListOf

/**
 * Declares no fields, so every method works only through its arguments: screen state lives in the
 * composer's slots and decoder state lives in the registers object.
 */
object AppUtils {
    /**
     * Assembles eight bytes starting at offset, lowest address first, into a Long. Each byte is
     * masked with 0xFF before shifting so that a negative byte does not sign-extend over the
     * higher bytes. Example: bytes 01 02 00 00 00 00 00 00 give 0x0201, which is 513. The caller
     * must make sure offset + 7 is inside the array, otherwise ArrayIndexOutOfBoundsException is
     * thrown.
     */
    fun readLongLe(buffer: ByteArray, offset: Int): Long {
        return (buffer[offset].toLong() and 0xFFL) or
            ((buffer[offset + 1].toLong() and 0xFFL) shl 8) or
            ((buffer[offset + 2].toLong() and 0xFFL) shl 16) or
            ((buffer[offset + 3].toLong() and 0xFFL) shl 24) or
            ((buffer[offset + 4].toLong() and 0xFFL) shl 32) or
            ((buffer[offset + 5].toLong() and 0xFFL) shl 40) or
            ((buffer[offset + 6].toLong() and 0xFFL) shl 48) or
            ((buffer[offset + 7].toLong() and 0xFFL) shl 56)
    }

    /**
     * Small tap target whose DebugTapHandler holds debugMode. The menu with the four options
     * is composed only while debugMode is true, and its expanded flag comes from menuExpanded.
     */
    fun showDebugMenu(
        context: Context,
        userId: String,
        detectorsViewModel: DetectorsViewModel,
        tokens: Int,
        composer: R.p,
        changed: Int
    ) {
        composer.V(877067704)
        composer.T(-738995541)
        // The slot value from composer.J() is replaced only when it is the very object held in
        // empty. In that case R.d_2.w builds a new state holding false and composer.d0 stores it.
        // Later passes take the stored object and cast it, so menuExpanded keeps its value from
        // one pass to the next instead of resetting to false.
        var menuExpandedSlot = composer.J()
        val empty = R.l_2.a
        val policy = R.d0_2.e
        if (menuExpandedSlot === empty) {
            menuExpandedSlot = R.d_2.w(false, policy)
            composer.d0(menuExpandedSlot)
        }
        val menuExpanded = menuExpandedSlot as R.c0_2
        // composer.p(false) closes the composer.T call made just before the slot read. Each
        // remembered value here sits inside its own T and p(false) pair, so adding, removing or
        // reordering a state means keeping those pairs matched and in the same order on every
        // pass.
        composer.p(false)
        composer.T(-738993845)
        // debugMode starts false and is handed to DebugTapHandler with the context. Until
        // something sets it to true, only the tap target is emitted and the menu branch below is
        // skipped.
        var debugModeSlot = composer.J()
        if (debugModeSlot === empty) {
            debugModeSlot = R.d_2.w(false, policy)
            composer.d0(debugModeSlot)
        }
        val debugMode = debugModeSlot as R.c0_2
        composer.p(false)
        val modifier = d0.n_2.a
        val size = 15f
        // Small invisible tap target that reveals the debug menu
        A.q_2.a(
            v0.C_2.a(
                androidx.compose.foundation.a.a(
                    androidx.compose.foundation.layout.a.f(
                        androidx.compose.foundation.layout.c_2.f(modifier, size),
                        size,
                        0.0f,
                        2
                    ),
                    k0.q_2.h,
                    k0.F_2.a_4
                ),
                Unit,
                DebugTapHandler(debugMode, context)
            ),
            composer,
            0
        )
        // The menu, including the slot that holds its onExpandedChange callback, is emitted only
        // while debugMode holds true. menuExpanded is read from its own slot before this branch,
        // so it keeps its last value while the menu is hidden.
        if (debugMode.value as Boolean) {
            // These four labels reach DebugMenuContent only through this list, in this order,
            // together with menuExpanded, debugMode, context, userId, detectorsViewModel and
            // tokens. Renaming or reordering them changes what that class is given.
            val options = listOf("Copy UID", "Copy Advertiser ID", "Reset Tokens", "Hide Debug Mode")
            val expanded = menuExpanded.value as Boolean
            composer.T(-738951110)
            var onExpandedChangeSlot = composer.J()
            // StateSetterLambda(menuExpanded, 1) is created once, so the same callback object is
            // passed on each pass.
            if (onExpandedChangeSlot === empty) {
                onExpandedChangeSlot = StateSetterLambda(menuExpanded, 1)
                composer.d0(onExpandedChangeSlot)
            }
            val onExpandedChange = onExpandedChangeSlot as Function1<*, *>
            composer.p(false)
            // expanded is the value menuExpanded holds on this pass, and onExpandedChange is the
            // cached StateSetterLambda bound to that same state. The menu content is
            // DebugMenuContent wrapped by Z.f_2.b.
            O.n0_2.a(
                expanded,
                onExpandedChange,
                null,
                Z.f_2.b(
                    -506512919,
                    DebugMenuContent(menuExpanded, options, context, userId, detectorsViewModel, tokens, debugMode),
                    composer
                ),
                composer,
                3120
            )
        }
        // composer.t() may return null, in which case nothing is registered. Otherwise its d field
        // gets a DebugMenuRestarter holding context, userId, detectorsViewModel, tokens and
        // changed, which is every parameter of this method except composer.
        val scope = composer.t()
        if (scope != null) {
            scope.d = DebugMenuRestarter(context, userId, detectorsViewModel, tokens, changed)
        }
    }

    /**
     * Emits one column holding a text field bound to a state kept in a slot, an A.c_2.a call sized
     * 16f, a button, and another A.c_2.a call sized 32f. The same text state object is given to
     * StateSetterLambda as the field's change callback and to the button's ActionThunk, so both
     * work on one shared value. The column is closed before a ScreenRestarter is registered.
     */
    fun showEditableField(userId: String, context: Context, composer: R.p, changed: Int) {
        composer.V(1489661395)
        composer.T(-11915985)
        var textSlot = composer.J()
        val empty = R.l_2.a
        if (textSlot === empty) {
            // The text state is built once from Q0.z_2(6, 0L, "") and reused on later passes,
            // through the same empty-marker check used for every slot in this object.
            textSlot = R.d_2.w(Q0.z_2(6, 0L, ""), R.d0_2.e)
            composer.d0(textSlot)
        }
        val text = textSlot as R.c0_2
        composer.p(false)
        val modifier = d0.n_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val columnPolicy = A.u_2.a(A.j.e, d0.b_2.m, composer, 6)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = d0.a.d(composer, fillMaxSize)
        val nodeFactory = B0.h_2.b
        // Each layout node follows the same order. First comes composer.X(); then
        // composer.l(nodeFactory) when composer.O is true, or composer.g0() when it is false; then
        // R.d_2.B for the measure policy, then the locals, and last the modifier. The node stays
        // open until the matching composer.p(true), and whatever is emitted in between sits inside
        // it.
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        R.d_2.B(composer, columnPolicy, B0.h_2.f)
        R.d_2.B(composer, columnLocals, B0.h_2.e)
        val setHash = B0.h_2.g
        // The hash goes to com.ironsource.adapters.ironsource.a.u only when composer.O is true or
        // composer.J() returns something other than columnHash, so an unchanged value causes no
        // call.
        if (composer.O || composer.J() != columnHash) {
            com.ironsource.adapters.ironsource.a.u(columnHash, composer, columnHash, setHash)
        }
        R.d_2.B(composer, columnModifier, B0.h_2.d)
        val value = text.value as Q0.z_2
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        val weightModifier: d0.q_2 = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
        val fieldModifier = weightModifier.j(fillMaxWidth)
        val textColor = k0.q_2.b
        val unspecified = k0.q_2.i_2
        val colorScheme = composer.k(O.Q_2.a_4) as O.O_2
        // colorScheme.N serves as a cache. It is null only until the first pass that reaches here;
        // that pass builds the defaults from colorScheme entries and writes them back. Every later
        // pass with the same colorScheme object skips building them.
        var defaults = colorScheme.N
        composer.T(1540400102)
        if (defaults == null) {
            val transparent = k0.q_2.h
            defaults = O.p1_2(
                O.Q_2.c(colorScheme, 18), O.Q_2.c(colorScheme, 18),
                k0.q_2.b(O.Q_2.c(colorScheme, 18), 0.38f), O.Q_2.c(colorScheme, 18),
                transparent, transparent, transparent, transparent,
                O.Q_2.c(colorScheme, 26), O.Q_2.c(colorScheme, 2), composer.k(J.b0_2.a) as J.a0_2,
                O.Q_2.c(colorScheme, 26), O.Q_2.c(colorScheme, 24),
                k0.q_2.b(O.Q_2.c(colorScheme, 18), 0.12f), O.Q_2.c(colorScheme, 2),
                O.Q_2.c(colorScheme, 19), O.Q_2.c(colorScheme, 19),
                k0.q_2.b(O.Q_2.c(colorScheme, 18), 0.38f), O.Q_2.c(colorScheme, 19),
                O.Q_2.c(colorScheme, 19), O.Q_2.c(colorScheme, 19),
                k0.q_2.b(O.Q_2.c(colorScheme, 18), 0.38f), O.Q_2.c(colorScheme, 2),
                O.Q_2.c(colorScheme, 26), O.Q_2.c(colorScheme, 19),
                k0.q_2.b(O.Q_2.c(colorScheme, 18), 0.38f), O.Q_2.c(colorScheme, 2),
                O.Q_2.c(colorScheme, 19), O.Q_2.c(colorScheme, 19),
                k0.q_2.b(O.Q_2.c(colorScheme, 18), 0.38f), O.Q_2.c(colorScheme, 19),
                O.Q_2.c(colorScheme, 19), O.Q_2.c(colorScheme, 19),
                k0.q_2.b(O.Q_2.c(colorScheme, 18), 0.38f), O.Q_2.c(colorScheme, 2),
                O.Q_2.c(colorScheme, 19), O.Q_2.c(colorScheme, 19),
                k0.q_2.b(O.Q_2.c(colorScheme, 19), 0.38f), O.Q_2.c(colorScheme, 19),
                O.Q_2.c(colorScheme, 19), O.Q_2.c(colorScheme, 19),
                k0.q_2.b(O.Q_2.c(colorScheme, 19), 0.38f), O.Q_2.c(colorScheme, 19)
            )
            colorScheme.N = defaults
        }
        composer.p(false)
        // Each color takes the matching field of defaults only when the local value equals 16L.
        // focusedTextColor and unfocusedTextColor test textColor, and every other entry tests
        // unspecified. The lines written with == and swapped branches select the same way as the
        // != lines. Example: if unspecified is 16L, cursorColor becomes defaults.i; otherwise it
        // becomes unspecified.
        val focusedTextColor = if (textColor != 16L) textColor else defaults.a_4
        val unfocusedTextColor = if (textColor == 16L) defaults.b else textColor
        val disabledTextColor = if (unspecified != 16L) unspecified else defaults.c
        val errorTextColor = if (unspecified != 16L) unspecified else defaults.d
        val focusedContainerColor = if (unspecified != 16L) unspecified else defaults.e
        val unfocusedContainerColor = if (unspecified != 16L) unspecified else defaults.f
        val disabledContainerColor = if (unspecified != 16L) unspecified else defaults.g
        val errorContainerColor = if (unspecified != 16L) unspecified else defaults.h
        val cursorColor = if (unspecified != 16L) unspecified else defaults.i
        val errorCursorColor = if (unspecified != 16L) unspecified else defaults.j
        val focusedIndicatorColor = if (unspecified != 16L) unspecified else defaults.l
        val unfocusedIndicatorColor = if (unspecified != 16L) unspecified else defaults.m
        val disabledIndicatorColor = if (unspecified != 16L) unspecified else defaults.n
        val errorIndicatorColor = if (unspecified != 16L) unspecified else defaults.o
        val focusedLeadingIconColor = if (unspecified != 16L) unspecified else defaults.p
        val unfocusedLeadingIconColor = if (unspecified != 16L) unspecified else defaults.q
        val disabledLeadingIconColor = if (unspecified != 16L) unspecified else defaults.r
        val errorLeadingIconColor = if (unspecified != 16L) unspecified else defaults.s
        val focusedTrailingIconColor = if (unspecified != 16L) unspecified else defaults.t
        val unfocusedTrailingIconColor = if (unspecified != 16L) unspecified else defaults.u
        val disabledTrailingIconColor = if (unspecified != 16L) unspecified else defaults.v
        val errorTrailingIconColor = if (unspecified != 16L) unspecified else defaults.w
        val focusedLabelColor = if (unspecified != 16L) unspecified else defaults.x
        val unfocusedLabelColor = if (unspecified != 16L) unspecified else defaults.y
        val disabledLabelColor = if (unspecified != 16L) unspecified else defaults.z
        val errorLabelColor = if (unspecified != 16L) unspecified else defaults.A
        val focusedPlaceholderColor = if (unspecified != 16L) unspecified else defaults.B
        val unfocusedPlaceholderColor = if (unspecified != 16L) unspecified else defaults.C
        val disabledPlaceholderColor = if (unspecified != 16L) unspecified else defaults.D
        val errorPlaceholderColor = if (unspecified != 16L) unspecified else defaults.E
        val focusedSupportingTextColor = if (unspecified != 16L) unspecified else defaults.F
        val unfocusedSupportingTextColor = if (unspecified != 16L) unspecified else defaults.G
        val disabledSupportingTextColor = if (unspecified != 16L) unspecified else defaults.H
        val errorSupportingTextColor = if (unspecified != 16L) unspecified else defaults.I
        val focusedPrefixColor = if (unspecified != 16L) unspecified else defaults.J
        val unfocusedPrefixColor = if (unspecified != 16L) unspecified else defaults.K
        val disabledPrefixColor = if (unspecified != 16L) unspecified else defaults.L
        val errorPrefixColor = if (unspecified != 16L) unspecified else defaults.M
        val focusedSuffixColor = if (unspecified != 16L) unspecified else defaults.N
        val unfocusedSuffixColor = if (unspecified != 16L) unspecified else defaults.O
        val disabledSuffixColor = if (unspecified != 16L) unspecified else defaults.P
        val errorSuffixColor = if (unspecified == 16L) defaults.Q else unspecified
        // The eleventh argument is defaults.k passed through with no local override. This matches
        // the position of the value read from J.b0_2.a when defaults was built, and the other
        // arguments keep the order of that build.
        val colors = O.p1_2(
            focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor,
            focusedContainerColor, unfocusedContainerColor, disabledContainerColor, errorContainerColor,
            cursorColor, errorCursorColor, defaults.k,
            focusedIndicatorColor, unfocusedIndicatorColor, disabledIndicatorColor, errorIndicatorColor,
            focusedLeadingIconColor, unfocusedLeadingIconColor, disabledLeadingIconColor, errorLeadingIconColor,
            focusedTrailingIconColor, unfocusedTrailingIconColor, disabledTrailingIconColor, errorTrailingIconColor,
            focusedLabelColor, unfocusedLabelColor, disabledLabelColor, errorLabelColor,
            focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor,
            focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor,
            errorSupportingTextColor,
            focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor,
            focusedSuffixColor, unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor
        )
        composer.T(-1563156432)
        var onValueChangeSlot = composer.J()
        if (onValueChangeSlot === empty) {
            // The change callback StateSetterLambda(text, 0) is created on the first pass only, so
            // the field is handed the same callback object for as long as the slot keeps it.
            onValueChangeSlot = StateSetterLambda(text, 0)
            composer.d0(onValueChangeSlot)
        }
        val onValueChange = onValueChangeSlot as Function1<*, *>
        composer.p(false)
        O.N0_2.a(
            value, onValueChange, fieldModifier, false, false, null, ContentLambda.textFieldLabel, null, null,
            null, null, null, null, false, null, null, null, false, 16, 0, null, null, colors, composer,
            1572912, 100663296, 0
        )
        A.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 16f))
        val buttonColors = O.H_2.a(k0.F_2.d(4282294517L), composer)
        val buttonModifier = androidx.compose.foundation.layout.c_2.b(fillMaxWidth, 56f)
        // ActionThunk gets the text state object itself, not the value read on this pass, along
        // with userId, context and 3. buttonModifier is fillMaxWidth with 56f.
        O.V0_2.d(
            ActionThunk(userId, context, text, 3), buttonModifier, false, null, buttonColors, null, null, null,
            null, ContentLambda.buttonContent, composer, 805306416, 492
        )
        A.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 32f))
        // composer.p(true) closes the column node opened by composer.X() earlier in this method,
        // and composer.t() is read only after that.
        composer.p(true)
        val scope = composer.t()
        if (scope != null) {
            // ScreenRestarter gets 1 as its last argument here, 0 in showBlockedScreen and 2 in
            // showActionButton. It also receives the userId, context and changed that this call
            // received.
            scope.d = ScreenRestarter(userId, context, changed, 1)
        }
    }

    /**
     * Builds a 500f box with a background image and a button centered over it. blockedTime drives
     * the animated size of both, with the background at 2.2 times the button. isBlockedRewards
     * drives the label's alpha, and lastAdPlays goes to the label. All three states are also given
     * to a GenerateCodeCoroutine that is created once and passed to R.K.c with Unit. The button's
     * click action is DispatchAction(0, context, navController).
     */
    fun showActionButton(navController: NavController, context: Context, composer: R.p, changed: Int) {
        composer.V(-1768301377)
        composer.T(-837663174)
        // lastAdPlays starts as an empty string, blockedTime as W0.e_2(50f) and isBlockedRewards
        // as false. Each sits in its own slot, read under its own composer.T call, in this order.
        var lastAdPlaysSlot = composer.J()
        val empty = R.l_2.a
        val policy = R.d0_2.e
        if (lastAdPlaysSlot === empty) {
            lastAdPlaysSlot = R.d_2.w("", policy)
            composer.d0(lastAdPlaysSlot)
        }
        val lastAdPlays = lastAdPlaysSlot as R.c0_2
        composer.p(false)
        composer.T(-837661443)
        var blockedTimeSlot = composer.J()
        if (blockedTimeSlot === empty) {
            blockedTimeSlot = R.d_2.w(W0.e_2(50f), policy)
            composer.d0(blockedTimeSlot)
        }
        val blockedTime = blockedTimeSlot as R.c0_2
        composer.p(false)
        composer.T(-837659683)
        var isBlockedRewardsSlot = composer.J()
        if (isBlockedRewardsSlot === empty) {
            isBlockedRewardsSlot = R.d_2.w(false, policy)
            composer.d0(isBlockedRewardsSlot)
        }
        val isBlockedRewards = isBlockedRewardsSlot as R.c0_2
        composer.p(false)
        // Both animations read blockedTime's a field on each pass. With the starting 50f, the
        // button target is 50f and the background target is 50f times 2.2, or 110f. Both use the
        // spec from v.e_2.g(500, 0, null, 6).
        val animatedSize = v.h_2.a(
            (blockedTime.value as W0.e_2).a, v.e_2.g(500, 0, null, 6), "", composer, 432, 8
        )
        val animatedBackgroundSize = v.h_2.a(
            (blockedTime.value as W0.e_2).a * 2.2f, v.e_2.g(500, 0, null, 6), "", composer, 432, 8
        )
        // targetAlpha is 1.0f while isBlockedRewards holds true and 0.0f otherwise. animatedAlpha
        // moves toward it, with 0.01f as its float threshold argument, and goes to
        // ButtonLabelContent.
        val targetAlpha = if (isBlockedRewards.value as Boolean) 1.0f else 0.0f
        val alphaTween = v.e_2.g(300, 0, null, 6)
        val alphaSpec: v.l_2
        // The springSlot branch runs only when alphaTween is the same object as v.h_2.a. In that
        // branch, the spec from v.e_2.f(0.0f, 3, 0.01f) is kept in a slot and rebuilt when
        // composer.c(0.01f) returns true or the slot is empty. Otherwise alphaTween is used
        // directly. Both branches open a composer.T call and close it with p(false).
        if (alphaTween === v.h_2.a) {
            composer.T(1125598679)
            val thresholdChanged = composer.c(0.01f)
            var springSlot = composer.J()
            if (thresholdChanged || springSlot === empty) {
                springSlot = v.e_2.f(0.0f, 3, 0.01f)
                composer.d0(springSlot)
            }
            alphaSpec = springSlot as v.h0_2
            composer.p(false)
        } else {
            composer.T(1125708605)
            composer.p(false)
            alphaSpec = alphaTween
        }
        val animatedAlpha = v.h_2.b(targetAlpha, v.E0_2.a, alphaSpec, 0.01f, "", null, composer, 24576, 0)
        composer.T(-837641790)
        var effectSlot = composer.J()
        if (effectSlot === empty) {
            // GenerateCodeCoroutine is built once with blockedTime, lastAdPlays, isBlockedRewards
            // and null. The same instance is handed to R.K.c with Unit on every pass that reads
            // the slot.
            effectSlot = GenerateCodeCoroutine(blockedTime, lastAdPlays, isBlockedRewards, null)
            composer.d0(effectSlot)
        }
        val effect = effectSlot as Function2<*, *, *>
        composer.p(false)
        R.K.c(composer, Unit, effect)
        val modifier = d0.n_2.a
        val boxModifier = androidx.compose.foundation.layout.c_2.f(modifier, 500f)
        val boxPolicy = A.q_2.e(d0.b_2.a, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val materializedBox = d0.a.d(composer, boxModifier)
        val nodeFactory = B0.h_2.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        R.d_2.B(composer, boxPolicy, B0.h_2.f)
        R.d_2.B(composer, boxLocals, B0.h_2.e)
        val setHash = B0.h_2.g
        if (composer.O || composer.J() != boxHash) {
            com.ironsource.adapters.ironsource.a.u(boxHash, composer, boxHash, setHash)
        }
        R.d_2.B(composer, materializedBox, B0.h_2.d)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // The background image is emitted before the button inside the same box, and both are
        // aligned to center. The image's size follows animatedBackgroundSize, while the button's
        // size follows animatedSize.
        val background = R4.a.l(2131230843, composer)
        val imageModifier = androidx.compose.foundation.layout.c_2.f(
            modifier, (animatedBackgroundSize.value as W0.e_2).a
        )
        val center = d0.b_2.e
        e4.a.a(
            background, "Background For Generate Button", boxScope.a(imageModifier, center), null, z0.j.a,
            0.0f, null, composer, 24632, 104
        )
        val buttonModifier = boxScope.a(
            androidx.compose.foundation.layout.c_2.f(modifier, (animatedSize.value as W0.e_2).a), center
        )
        val buttonColors = O.H_2.a(ThemeColors.buttonColor, composer)
        val shape = E.f_2.a
        O.V0_2.d(
            DispatchAction(0, context, navController), buttonModifier, false, shape, buttonColors, null, null,
            null, null, Z.f_2.b(-2140382455, ButtonLabelContent(lastAdPlays, animatedAlpha), composer),
            composer, 805306368, 484
        )
        composer.p(true)
        val scope = composer.t()
        if (scope != null) {
            scope.d = ScreenRestarter(navController, context, changed, 2)
        }
    }

    /**
     * Emits a full-size root box holding a column whose background comes from the color scheme.
     * That column holds a header box with the "Bad News!" title, a box with the message text, and
     * a details column. The details column contains a bordered card with the "User Id:" label and
     * the userId, then an A.c_2.a call and showEditableField. Six nodes are opened with
     * composer.X() and six are closed with composer.p(true).
     */
    fun showBlockedScreen(userId: String, context: Context, composer: R.p, changed: Int) {
        composer.V(837801758)
        val modifier = d0.n_2.a
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        val topStart = d0.b_2.a
        val rootPolicy = A.q_2.e(topStart, false)
        val rootHash = composer.P
        val rootLocals = composer.m()
        val rootModifier = d0.a.d(composer, fillMaxSize)
        val nodeFactory = B0.h_2.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = B0.h_2.f
        R.d_2.B(composer, rootPolicy, setMeasurePolicy)
        val setLocals = B0.h_2.e
        R.d_2.B(composer, rootLocals, setLocals)
        val setHash = B0.h_2.g
        if (composer.O || composer.J() != rootHash) {
            com.ironsource.adapters.ironsource.a.u(rootHash, composer, rootHash, setHash)
        }
        val setModifier = B0.h_2.d
        R.d_2.B(composer, rootModifier, setModifier)
        // The column's color is the n entry of the object read through O.Q_2.a_4, the same lookup
        // that showEditableField casts to O.O_2 as colorScheme.
        val columnModifier = androidx.compose.foundation.a.a(
            fillMaxSize, (composer.k(O.Q_2.a_4) as O.O_2).n, k0.F_2.a_4
        )
        val centerVertically = A.j.e
        val centerHorizontally = d0.b_2.n
        val columnPolicy = A.u_2.a(centerVertically, centerHorizontally, composer, 54)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val materializedColumn = d0.a.d(composer, columnModifier)
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        R.d_2.B(composer, columnPolicy, setMeasurePolicy)
        R.d_2.B(composer, columnLocals, setLocals)
        if (composer.O || composer.J() != columnHash) {
            com.ironsource.adapters.ironsource.a.u(columnHash, composer, columnHash, setHash)
        }
        R.d_2.B(composer, materializedColumn, setModifier)
        val fillMaxWidth: d0.q_2 = androidx.compose.foundation.layout.c_2.a
        val headerModifier = androidx.compose.foundation.layout.a.k(fillMaxWidth, 4f, 40f, 0.0f, 0.0f, 12)
        val headerPolicy = A.q_2.e(topStart, false)
        val headerHash = composer.P
        val headerLocals = composer.m()
        val materializedHeader = d0.a.d(composer, headerModifier)
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        R.d_2.B(composer, headerPolicy, setMeasurePolicy)
        R.d_2.B(composer, headerLocals, setLocals)
        if (composer.O || composer.J() != headerHash) {
            com.ironsource.adapters.ironsource.a.u(headerHash, composer, headerHash, setHash)
        }
        R.d_2.B(composer, materializedHeader, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val black = k0.q_2.b
        val titleStyle = K0.J_2(black, W5.k_2.r(44), P0.y_2.g, null, 0L, 2, 0L, 16744440)
        val titleModifier = boxScope.a(modifier, topStart)
        val padding = 16f
        O.t1_2.b(
            "Bad News!", androidx.compose.foundation.layout.a.h(titleModifier, padding), 0L, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65532
        )
        // Closes the header box, so the next box is a sibling inside the column rather than nested
        // in the header.
        composer.p(true)
        val messagePolicy = A.q_2.e(topStart, false)
        val messageHash = composer.P
        val messageLocals = composer.m()
        val materializedMessage = d0.a.d(composer, fillMaxWidth)
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        R.d_2.B(composer, messagePolicy, setMeasurePolicy)
        R.d_2.B(composer, messageLocals, setLocals)
        if (composer.O || composer.J() != messageHash) {
            com.ironsource.adapters.ironsource.a.u(messageHash, composer, messageHash, setHash)
        }
        R.d_2.B(composer, materializedMessage, setModifier)
        val messageStyle = K0.J_2(0L, 0L, null, null, 0L, 5, 0L, 16744447)
        val messageSize = W5.k_2.r(18)
        val messageModifier = boxScope.a(modifier, d0.b_2.d)
        val messagePadding = 24f
        O.t1_2.b(
            "Unfortunately, your device doesn't meet our\nsecurity requirements and you will not be\nable to proceed further.",
            androidx.compose.foundation.layout.a.h(messageModifier, messagePadding), 0L, messageSize, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 3072, 0, 65524
        )
        // Closes the message box, so the details column opened next is again a direct child of the
        // outer column.
        composer.p(true)
        val detailsModifier = androidx.compose.foundation.layout.a.j(fillMaxWidth, messagePadding, 0.0f, 2)
        val top = A.j.c
        val detailsPolicy = A.u_2.a(top, centerHorizontally, composer, 48)
        val detailsHash = composer.P
        val detailsLocals = composer.m()
        val materializedDetails = d0.a.d(composer, detailsModifier)
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        R.d_2.B(composer, detailsPolicy, setMeasurePolicy)
        R.d_2.B(composer, detailsLocals, setLocals)
        if (composer.O || composer.J() != detailsHash) {
            com.ironsource.adapters.ironsource.a.u(detailsHash, composer, detailsHash, setHash)
        }
        R.d_2.B(composer, materializedDetails, setModifier)
        val shapesKey = O.a1_2.a_4
        val cardShape = (composer.k(shapesKey) as O.Z0_2).c
        val borderBrush = k0.M(black)
        val cardModifier = androidx.compose.foundation.layout.a.i(
            androidx.compose.foundation.a.a(
                fillMaxWidth.j(BorderModifierNodeElement(1f, borderBrush, cardShape)),
                k0.F_2.d(4291883263L),
                (composer.k(shapesKey) as O.Z0_2).c
            ),
            padding,
            32f
        )
        val cardPolicy = A.u_2.a(top, d0.b_2.m, composer, 0)
        val cardHash = composer.P
        val cardLocals = composer.m()
        val materializedCard = d0.a.d(composer, cardModifier)
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        R.d_2.B(composer, cardPolicy, setMeasurePolicy)
        R.d_2.B(composer, cardLocals, setLocals)
        if (composer.O || composer.J() != cardHash) {
            com.ironsource.adapters.ironsource.a.u(cardHash, composer, cardHash, setHash)
        }
        R.d_2.B(composer, materializedCard, setModifier)
        O.t1_2.b(
            "User Id:", null, k0.F_2.d(4282294517L), W5.k_2.r(16), null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 3462, 0, 131058
        )
        val userIdSize = W5.k_2.r(16)
        // userIdChanged keeps bits 1 to 3 of changed through the 0xe mask. Example: changed 0x1F
        // gives 0xE. Then 0xE or 0xd80 gives 0xD8E for the userId text, and 0xE or 0x40 gives 0x4E
        // for showEditableField.
        val userIdChanged = changed and 0xe
        O.t1_2.b(
            userId, null, black, userIdSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, userIdChanged or 0xd80, 0, 131058
        )
        // Closes the card, so the following A.c_2.a call and showEditableField sit in the details
        // column below the card rather than inside it.
        composer.p(true)
        A.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, messagePadding))
        // showEditableField gets the same userId and context and registers its own
        // ScreenRestarter, with 1 as the last argument.
        showEditableField(userId, context, composer, userIdChanged or 0x40)
        // These three calls close, in order, the details column, the outer column and the root
        // box. The header, message and card were closed earlier, which gives six composer.p(true)
        // calls for the six composer.X() calls.
        composer.p(true)
        composer.p(true)
        composer.p(true)
        val scope = composer.t()
        if (scope != null) {
            scope.d = ScreenRestarter(userId, context, changed, 0)
        }
    }

    /**
     * Returns where alignmentLine lies for placeable, or Int.MIN_VALUE when it is unknown. A line
     * found in the map from placeable.x0().b() gives its stored value, and a null stored value
     * gives Int.MIN_VALUE. Otherwise the child's own value from q0 is used and, when it is not
     * Int.MIN_VALUE, offset by one half of child.z0(). The map is only read here; nothing is
     * stored into it.
     */
    fun getAlignmentLinePosition(placeable: B0.T_2, alignmentLine: z0.k_2): Int {
        val child = placeable.t0()
        // A placeable with no child from t0() throws IllegalArgumentException, so callers must
        // only pass placeables that have one.
        if (child == null) {
            throw IllegalArgumentException("Child of $placeable cannot be null when calculating alignment line")
        }
        var position = Int.MIN_VALUE
        // The lookup uses containsKey first, so a line mapped to null counts as present and is
        // never computed from the child.
        if (placeable.x0().b().containsKey(alignmentLine)) {
            val cached = placeable.x0().b()[alignmentLine] as Int?
            if (cached != null) {
                position = cached
            }
        } else {
            val childPosition = child.q0(alignmentLine)
            if (childPosition != Int.MIN_VALUE) {
                // The child's g flag and placeable's h flag are true only around placeable.B0().
                // Both go back to false right after, before child.z0() is read.
                child.g = true
                placeable.h = true
                placeable.B0()
                child.g = false
                placeable.h = false
                // child.z0() holds two Ints in one Long. The low 32 bits are added when
                // alignmentLine is horizontal, and the high 32 otherwise. For 0x0000000A_00000014
                // those halves are 20 and 10.
                position = childPosition + if (alignmentLine is z0.HorizontalAlignmentLine) {
                    (child.z0() and 0xffffffffL).toInt()
                } else {
                    (child.z0() shr 32).toInt()
                }
            }
        }
        return position
    }

    /**
     * Throws IllegalStateException when the value along the scrolling axis equals Int.MAX_VALUE.
     * That value is W0.a.g(containerSize) for y.W_2.Vertical and W0.a.h(containerSize) for any
     * other orientation. Any finite value returns with no effect.
     */
    fun checkScrollConstraints(containerSize: Long, orientationModifier: y.W_2) {
        if (orientationModifier == y.W_2.Vertical) {
            if (W0.a.g(containerSize) == Int.MAX_VALUE) {
                throw IllegalStateException(
                    "Vertically scrollable component was measured with an infinity maximum height" +
                        " constraints, which is disallowed. One of the common reasons is nesting layouts" +
                        " like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a" +
                        " header before the list of items please add a header as a separate item() before" +
                        " the main items() inside the LazyColumn scope. There are could be other reasons" +
                        " for this to happen: your ComposeView was added into a LinearLayout with some" +
                        " weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a" +
                        " custom layout. Please try to remove the source of infinite constraints in the" +
                        " hierarchy above the scrolling container."
                )
            }
        } else if (W0.a.h(containerSize) == Int.MAX_VALUE) {
            throw IllegalStateException(
                "Horizontally scrollable component was measured with an infinity maximum width" +
                    " constraints, which is disallowed. One of the common reasons is nesting layouts" +
                    " like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header" +
                    " before the list of items please add a header as a separate item() before the" +
                    " main items() inside the LazyRow scope. There are could be other reasons for this" +
                    " to happen: your ComposeView was added into a LinearLayout with some weight, you" +
                    " applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout." +
                    " Please try to remove the source of infinite constraints in the hierarchy above" +
                    " the scrolling container."
            )
        }
    }

    /**
     * Copies from into to with Long.MAX_VALUE as the limit and returns the count from whichever
     * copy runs. require throws IllegalArgumentException when both arguments are the same object.
     * When both are io.ktor.utils.io.o_2, to.j does the copy; otherwise copyChannelSuspend runs
     * its chunked loop.
     */
    suspend fun copyChannelTo(
        from: ByteReadChannel,
        to: ByteWriteChannel
    ): Long {
        require(from !== to)
        if (from is io.ktor.utils.io.o_2 && to is io.ktor.utils.io.o_2) {
            return to.j(from, Long.MAX_VALUE)
        }

        return copyChannelSuspend(from, to, Long.MAX_VALUE)
    }

    suspend fun copyChannelSuspend(
        from: ByteReadChannel,
        to: ByteWriteChannel,
        limit: Long
    ): Long {
        // The buffer from C6.b_2.a.m() is given back through buffer.j(C6.b_2.a) in the finally
        // block. That block runs on normal return, after a -1 read, and when an exception is
        // rethrown.
        val buffer = C6.b_2.a.m() as D6.b_2
        // flush is true when to's b field is false. In that case, destination.m(1) is called after
        // a chunk whenever from.n() returns 0.
        val flush = !(to as io.ktor.utils.io.o_2).b
        var copied = 0L

        try {
            while (true) {
                // Each chunk is capped at the smaller of buffer.f and what limit still allows.
                // Example: with buffer.f at 4096 and limit 10000, the caps are 4096, 4096 and then
                // 1808, if every read fills its cap. A short read just adds less to copied. The
                // loop ends when remaining reaches zero or the read returns -1.
                val remaining = limit - copied
                if (remaining == 0L) break
                // Reset the pooled buffer and cap it to what may still be copied
                val size = Math.min(buffer.f.toLong(), remaining).toInt()
                buffer.b = buffer.d
                buffer.c = buffer.d
                buffer.e = size
                val rc = (from as io.ktor.utils.io.o_2).u(buffer)
                if (rc == -1) break

                val destination = to as io.ktor.utils.io.o_2
                destination.P(buffer)
                // When buffer.c is still above buffer.b after destination.P(buffer),
                // destination.R(buffer) is called with the same buffer.
                if (buffer.c > buffer.b) {
                    destination.R(buffer)
                }
                // copied grows by rc, the count from the read, so the returned total is the number
                // of bytes read from `from`.
                copied += rc

                if (flush && (from as io.ktor.utils.io.o_2).n() == 0) {
                    destination.m(1)
                }
            }

            return copied
        } catch (cause: Throwable) {
            (to as io.ktor.utils.io.o_2).i(cause)
            // The cause has just been passed to to.i, so a failed copy reaches the destination as
            // well as the caller. The buffer is still given back in finally.
            throw cause
        } finally {
            buffer.j(C6.b_2.a)
        }
    }

    /**
     * Returns the first result that the converters produce. When that is null, the content channel
     * itself is returned.
     */
    suspend fun convertResponseBody(
        converters: ArrayList<*>,
        content: ByteReadChannel,
        requestedType: z6.a,
        charset: Charset
    ): Any? {
        // converters becomes a flow that s6.c_2 receives together with charset, requestedType and
        // content. firstOrNull keeps the first element accepted by s6.e_2(content, null), and
        // gives null when the list is empty or no element is accepted.
        var result: Any? = s6.c_2(converters.asFlow(), charset, requestedType, content, 0).firstOrNull(s6.e_2(content, null))
        if (result == null) {
            val channel = content as io.ktor.utils.io.o_2
            result = channel
            // With no converter result, the channel itself is returned when channel.p() is false.
            // When it is true, requestedType.c must be non-null and its d() must return true,
            // which gives r6.b_2.a; otherwise C6.j is thrown naming requestedType.
            if (channel.p()) {
                val kotlinType = requestedType.c
                if (kotlinType == null || !kotlinType.d()) {
                    throw C6.j("No suitable converter found for $requestedType", null)
                }
                result = r6.b_2.a
            }
        }

        return result
    }

    fun isSameValue(first: Int, second: Int): Boolean {
        return first == second
    }

    /**
     * Builds an R7.m_2 from session with the TLS version, cipher suite, local certificates and a
     * lambda that returns the peer certificates. A null cipher suite or protocol fails
     * checkNotNull with IllegalStateException. The two NULL_WITH_NULL_NULL cipher names and the
     * protocol "NONE" throw IOException before any lookup.
     */
    @Throws(IOException::class)
    fun handshakeFromSession(session: SSLSession): R7.m_2 {
        val cipherSuiteString =
            checkNotNull(session.cipherSuite) { "cipherSuite == null" }
        if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
            throw IOException("cipherSuite == $cipherSuiteString")
        }
        val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

        val tlsVersionString = checkNotNull(session.protocol) { "tlsVersion == null" }
        if ("NONE" == tlsVersionString) {
            throw IOException("tlsVersion == NONE")
        }
        val tlsVersion = TlsVersion.forJavaName(tlsVersionString)
        // Peer certificates are read from the session once, here. SSLPeerUnverifiedException and a
        // null array both give an empty list. The lambda then returns that fixed list and never
        // touches the session.
        val peerCertificates: List<*> = try {
            val certificates: Array<Certificate>? = session.peerCertificates
            if (certificates != null) immutableListOf(*certificates) else emptyList<Certificate>()
        } catch (_: SSLPeerUnverifiedException) {
            emptyList<Certificate>()
        }
        // A null local certificate array becomes an empty list, so the result never holds null for
        // either certificate list.
        val localCertificates: Array<Certificate>? = session.localCertificates
        return R7.m_2(
            tlsVersion,
            cipherSuite,
            if (localCertificates != null) immutableListOf(*localCertificates) else emptyList<Certificate>(),
            {
                peerCertificates
            }
        )
    }

    /**
     * True only for a non-null Uri whose scheme is exactly "content" and whose authority is
     * exactly "media". The string comparison is case-sensitive, so a null receiver, a file scheme
     * or any other authority gives false.
     */
    fun Uri?.isMediaContentUri(): Boolean {
        return this != null && "content" == scheme && "media" == authority
    }

    fun View(connection: InputConnection?, info: EditorInfo, view: TextView) {
        if (connection != null && info.hintText == null) {
            // Walks up to the outermost View parent; the result is not used
            var parent: ViewParent? = view.parent
            while (parent is View) {
                parent = parent.getParent()
            }
        }
    }

    /**
     * Copies every remaining byte of buffer into this receiver, starting at its c field, and then
     * calls this.a with that count. The free space is e minus c. Example: e of 100, c of 90 and 20
     * remaining bytes leave 10 free, so C6.j is thrown before anything is copied. On both paths,
     * buffer's position ends at its limit.
     */
    fun D6.b_2.writeBuffer(buffer: ByteBuffer) {
        val readRemaining = buffer.remaining()
        val writePosition = this.c
        val freeSpace = this.e - writePosition
        if (freeSpace < readRemaining) {
            throw C6.j(
                "Not enough free space to write buffer content of $readRemaining bytes, available $freeSpace bytes."
            )
        }

        val destination = this.a_4
        // Only writable heap buffers take the array path, because ByteBuffer.array() throws
        // ReadOnlyBufferException for a read-only buffer. The slice starts at arrayOffset() plus
        // position(), so it covers exactly the remaining bytes. The slice has its own position, so
        // the original buffer must be moved to its limit by hand; the put in the other path moves
        // it itself.
        if (buffer.hasArray() && !buffer.isReadOnly) {
            val length = buffer.remaining()
            val source = ByteBuffer.wrap(
                buffer.array(),
                buffer.arrayOffset() + buffer.position(),
                length
            ).slice()
                .order(ByteOrder.BIG_ENDIAN)

            A6.b_2.a(source, destination, 0, length, writePosition)
            (buffer as Buffer).position(buffer.limit())
        } else {
            W5.d_2.o(destination, writePosition, buffer.remaining()).put(buffer)
        }

        this.a(readRemaining)
    }

    /**
     * Reads a varint length and then that many bytes, leaving a T1_2 value in registers.c and
     * returning the position after them. Example: 02 41 42 at p gives length 2 and returns p plus
     * 3. The length is checked against data.size rather than a caller limit. A zero length stores
     * T1_2.c without calling T1_2.i.
     */
    @Throws(l2_2::class)
    fun readBytesField(data: ByteArray, position: Int, registers: O1_2): Int {
        var position = readVarint32(data, position, registers)
        val length = registers.a
        if (length < 0) {
            throw l2_2(
                "CodedInputStream encountered an embedded string or message which claimed to have negative size.",
                0
            )
        }
        if (length > data.size - position) {
            throw l2_2(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.",
                0
            )
        }
        if (length == 0) {
            registers.c = T1_2.c
            return position
        }
        registers.c = T1_2.i(data, position, length)
        position += length
        return position
    }

    /**
     * Builds an Int from four bytes, lowest address first, masking each with 0xff so that sign
     * bits do not spread. Example: bytes 78 56 34 12 give 0x12345678.
     */
    fun readIntLe(
        bytes: ByteArray, offset: Int
    ): Int {
        return (bytes[offset].toInt() and 0xff
                or ((bytes[offset + 1].toInt() and 0xff) shl 8)
                or ((bytes[offset + 2].toInt() and 0xff) shl 16)
                or ((bytes[offset + 3].toInt() and 0xff) shl 24))
    }

    /**
     * Fills a new instance from nestedSchema.zze() through readNestedMessage, which passes
     * endGroup on and checks the nesting depth. It then applies nestedSchema.a to the instance and
     * leaves it in registers.c. The returned position is the one readNestedMessage reported.
     */
    @Throws(l2_2::class)
    fun readMessageField(
        nestedSchema: D2_2,
        data: ByteArray,
        position: Int,
        limit: Int,
        endGroup: Int,
        registers: O1_2
    ): Int {
        val nestedMessage = nestedSchema.zze()
        val endPos = readNestedMessage(nestedMessage, nestedSchema, data, position, limit, endGroup, registers)
        nestedSchema.a(nestedMessage)
        registers.c = nestedMessage
        return endPos
    }

    /**
     * The first message starts at position, so the caller has already consumed its tag. After each
     * message, the next varint is read as a tag. When it equals tag, another length-prefixed
     * message is read and added. Otherwise the loop stops and returns endPos, which still points
     * at that different tag, so the caller reads it again. Reaching limit also stops the loop.
     */
    @Throws(l2_2::class)
    fun readRepeatedMessage(
        schema: D2_2,
        tag: Int,
        data: ByteArray,
        position: Int,
        limit: Int,
        target: i2_2,
        registers: O1_2
    ): Int {
        val message = schema.zze()
        var endPos = readEmbeddedMessage(message, schema, data, position, limit, registers)
        schema.a(message)
        registers.c = message
        target.add(message)
        while (endPos < limit) {
            val nextPosition = readVarint32(data, endPos, registers)
            if (tag != registers.a) {
                break
            }
            val nextMessage = schema.zze()
            endPos = readEmbeddedMessage(nextMessage, schema, data, nextPosition, limit, registers)
            schema.a(nextMessage)
            registers.c = nextMessage
            target.add(nextMessage)
        }
        return endPos
    }

    /**
     * Reads a varint byte count and sets limit to that count plus the position after it. It then
     * adds each varint up to limit to target through d2_2.zzh. Example: 03 01 96 01 at p gives
     * limit p+4 and the values 1 and 150. A last varint that runs past limit leaves endPos
     * different from limit, and the method throws. The cast to d2_2 throws ClassCastException for
     * any other i2_2.
     */
    @Throws(l2_2::class)
    fun readPackedInts(
        data: ByteArray,
        position: Int,
        target: i2_2,
        registers: O1_2
    ): Int {
        val ints = target as d2_2
        var endPos = readVarint32(data, position, registers)
        val limit = registers.a + endPos
        while (endPos < limit) {
            endPos = readVarint32(data, endPos, registers)
            ints.zzh(registers.a)
        }
        if (endPos != limit) {
            throw l2_2(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.",
                0
            )
        }
        return endPos
    }

    /**
     * Stores one field of any wire type in unknownFields, keyed by its full tag, and returns the
     * position after it. Example: tag 0x08 is field 1 with wire type 0, and tag 0x12 is field 2
     * with wire type 2.
     */
    @Throws(l2_2::class)
    fun readUnknownField(
        tag: Int, data: ByteArray, position: Int, limit: Int, unknownFields: F2_2, registers: O1_2
    ): Int {
        var position = position
        // A field number of zero (tag ushr 3) is rejected before the branch. Wire types 4, 6 and 7
        // have no branch of their own and reach the last one, which throws.
        if (tag ushr 3 == 0) {
            throw l2_2("Protocol message contained an invalid tag (zero).", 0)
        }
        // Low three bits of the tag hold the wire type
        return when (tag and 7) {
            0 -> {
                // Wire type 0 is read with readVarint64, so values wider than 32 bits keep all
                // their bits; the long from registers.b is stored.
                position = readVarint64(data, position, registers)
                unknownFields.c(tag, registers.b)
                position
            }

            1 -> {
                // Wire type 1 is eight little-endian bytes read by readLongLe, and wire type 5
                // below is four bytes read by readIntLe. In both cases the position advances by
                // exactly that width.
                unknownFields.c(tag, readLongLe(data, position))
                position + 8
            }

            2 -> {
                position = readVarint32(data, position, registers)
                val length = registers.a
                // These checks mirror readBytesField: the length is bounded by data.size, not by
                // limit.
                if (length < 0) {
                    throw l2_2(
                        "CodedInputStream encountered an embedded string or message which claimed to have negative size.",
                        0
                    )
                }
                if (length > data.size - position) {
                    throw l2_2(
                        "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.",
                        0
                    )
                }
                if (length == 0) {
                    unknownFields.c(tag, T1_2.c)
                } else {
                    unknownFields.c(tag, T1_2.i(data, position, length))
                }
                position + length
            }

            3 -> {
                // The matching end tag keeps the field number and sets wire type 4. Example: tag
                // 0x1B (field 3, wire type 3) gives 0x18 or 4, which is 0x1C.
                val endGroup = tag and 7.inv() or 4
                val child = F2_2.b()
                // registers.d is the depth counter shared with readNestedMessage and
                // readEmbeddedMessage. The throw happens when the increment reaches 100, so at
                // most 99 levels are accepted.
                if (++registers.d >= 100) {
                    throw l2_2(
                        "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.",
                        0
                    )
                }
                var lastTag = 0
                // Each inner field goes to child through a recursive call. Reading the end tag
                // ends the loop without storing that tag.
                while (position < limit) {
                    position = readVarint32(data, position, registers)
                    lastTag = registers.a
                    if (lastTag == endGroup) {
                        break
                    }
                    position = readUnknownField(
                        lastTag,
                        data,
                        position,
                        limit,
                        child,
                        registers
                    )
                }
                // The depth is lowered before the check below. That check throws when the loop
                // stopped at limit without seeing the end tag, or when the last field ran past
                // limit. Otherwise the whole group is stored in unknownFields as child, under the
                // start tag.
                registers.d--
                if (position > limit || lastTag != endGroup) {
                    throw l2_2("Failed to parse the message.", 0)
                }
                unknownFields.c(tag, child)
                position
            }

            5 -> {
                unknownFields.c(tag, readIntLe(data, position))
                position + 4
            }

            else -> throw l2_2("Protocol message contained an invalid tag (zero).", 0)
        }
    }

    /**
     * A first byte with the high bit clear is the whole value. Example: 05 stores 5 in registers.a
     * and returns position plus 1. A negative byte goes to readVarint32Slow, with the position
     * already past it.
     */
    fun readVarint32(
        data: ByteArray, position: Int, registers: O1_2
    ): Int {
        var position1 = position
        val x = data[position1++].toInt()
        if (x >= 0) {
            registers.a = x
            return position1
        }
        return readVarint32Slow(x, data, position1, registers)
    }

    /**
     * Adds seven bits per byte, lowest group first, until it reaches a byte with the high bit
     * clear. Example: AC 02 has firstByte -84, which masks to 0x2C or 44; then 44 or (2 shl 7)
     * gives 300, and the returned offset is past the 02. The caller passes firstByte already read
     * and offset just after it.
     */
    fun readVarint32Slow(firstByte: Int, bytes: ByteArray, offset: Int, outValue: O1_2): Int {
        var result = firstByte and 0x7F
        var pos = offset
        val b2: Int = bytes[pos++].toInt()
        if (b2 >= 0) {
            outValue.a = result or (b2 shl 7)
            return pos
        }
        result = result or (b2 and 0x7F shl 7)
        val b3 = bytes[pos++].toInt()
        if (b3 >= 0) {
            outValue.a = result or (b3 shl 14)
            return pos
        }
        result = result or (b3 and 0x7F shl 14)
        val b4 = bytes[pos++].toInt()
        if (b4 >= 0) {
            outValue.a = result or (b4 shl 21)
            return pos
        }
        result = result or (b4 and 0x7F shl 21)
        // Shifting the fifth byte by 28 keeps only its low four bits in the Int. A varint longer
        // than five bytes, as written for a negative int, therefore keeps its low 32 bits, and the
        // loop below only moves past the rest.
        val b5 = bytes[pos++].toInt()
        if (b5 >= 0) {
            outValue.a = result or (b5 shl 28)
            return pos
        }
        result = result or (b5 and 0x7F shl 28)

        // Skips the remaining continuation bytes of an over-long varint
        while (true) {
            if (bytes[pos++].toInt() >= 0) {
                outValue.a = result
                return pos
            }
        }
    }

    /**
     * Uses the same peek-and-compare loop as readRepeatedMessage, for unpacked varints. The first
     * value at position goes into target, and each further value follows a tag equal to tag. A
     * different tag stops the loop with endPos still before that tag.
     */
    fun readRepeatedVarint32(
        tag: Int, data: ByteArray, position: Int, limit: Int, target: i2_2,
        registers: O1_2
    ): Int {
        val ints = target as d2_2
        var endPos = readVarint32(data, position, registers)
        ints.zzh(registers.a)
        while (endPos < limit) {
            val nextPosition = readVarint32(data, endPos, registers)
            if (tag != registers.a) {
                break
            }
            endPos = readVarint32(data, nextPosition, registers)
            ints.zzh(registers.a)
        }
        return endPos
    }

    /**
     * Decodes a varint of up to 64 bits into registers.b and returns the position after it.
     * Example: 96 01 gives 0x16 or (1 shl 7), which is 150, and returns position plus 2. After the
     * second byte, the loop adds seven more bits per byte and stops only at a byte with the high
     * bit clear, with no count limit.
     */
    fun readVarint64(
        data: ByteArray,
        position: Int,
        registers: O1_2
    ): Int {
        val first = data[position].toLong()
        if (first >= 0) {
            registers.b = first
            return position + 1
        }
        var next = position + 2
        var current = data[position + 1]
        var value = (first and 0x7FL) or ((current.toInt() and 0x7F).toLong() shl 7)
        var shift = 7
        while (current < 0) {
            current = data[next]
            shift += 7
            value = value or ((current.toInt() and 0x7F).toLong() shl shift)
            next++
        }
        registers.b = value
        return next
    }

    /**
     * Parses a message that ends at endGroup by handing it to the schema cast to w2_2; any other
     * D2_2 makes the cast throw ClassCastException. registers.d is raised before messageSchema.s
     * runs and lowered after it, so calls nested inside see the current depth. Reaching 100
     * throws, so at most 99 levels are accepted. registers.c holds message afterwards.
     */
    @Throws(l2_2::class)
    fun readNestedMessage(
        message: Any?,
        schema: D2_2,
        data: ByteArray,
        position: Int,
        limit: Int,
        endGroup: Int,
        registers: O1_2
    ): Int {
        val messageSchema = schema as w2_2
        if (++registers.d >= 100) {
            throw l2_2(
                "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.",
                0
            )
        }
        val endPos = messageSchema.s(message, data, position, limit, endGroup, registers)
        registers.d--
        registers.c = message
        return endPos
    }

    /**
     * Reads a length prefix, inline for one byte and through readVarint32Slow otherwise, and
     * checks it against limit rather than data.size. Depth is counted the same way as in
     * readNestedMessage. schema.h is given the range from position to endOfMessage. That end,
     * computed from the prefix, is what gets returned, whatever schema.h itself reads.
     */
    @Throws(l2_2::class)
    fun readEmbeddedMessage(
        message: Any?,
        schema: D2_2,
        data: ByteArray,
        position: Int,
        limit: Int,
        registers: O1_2
    ): Int {
        var position = position
        var length = data[position++].toInt()
        if (length < 0) {
            position = readVarint32Slow(length, data, position, registers)
            length = registers.a
        }
        if (length < 0 || length > limit - position) {
            throw l2_2(
                "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.",
                0
            )
        }
        if (++registers.d >= 100) {
            throw l2_2(
                "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.",
                0
            )
        }
        val endOfMessage = length + position
        schema.h(message, data, position, endOfMessage, registers)
        registers.d--
        registers.c = message
        return endOfMessage
    }
}
