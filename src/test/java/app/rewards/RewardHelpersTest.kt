/*
 * Tests the RewardHelpers helpers by calling them directly and checking the fields of what they
 * return. The helpers covered are the JSON keyframe parsers, a text-layout cache, colour alpha
 * scaling, float/flag packing, conversion of entity trees and plain values, Task awaiting, client
 * hooks, back handling and a draw-with-content composable. The back-handling part mounts
 * backHandler through Ui.compose and drives a real OnBackPressedDispatcher. It calls Ui.settle
 * after each dispatch or state change, so recomposition and effects have run before anything is
 * asserted.
 */
package app.rewards

import android.graphics.PointF
import android.graphics.Typeface
import android.os.Looper
import androidx.activity.*
import androidx.lifecycle.Lifecycle
import com.google.android.gms.internal.measurement.*
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class RewardHelpersTest {
    /**
     * Feeds the text to t2.b_2 through a StringReader, while other calls pass the string to t2.a
     * directly, so both parser entry points are used.
     */
    private fun json(text: String) = t2.b_2(java.io.StringReader(text))

    @Test
    @Config(qualifiers = "xhdpi")
    fun pathLayoutsReadKeyframesWithTheirParsersAndMergeGradientStops() {
        // The xhdpi qualifier gives a density of 2, which is why the scaled and point parsers
        // below return doubled values.
        val composition = h2.a()
        val color = RewardHelpers.createPathLayout(t2.a("{\"k\":[1,0,0,1]}"), composition)
        // A static k array yields exactly one frame, and the layout's b tag is 2 for this parser.
        assertEquals(2 to 0xFFFF0000.toInt(), color.b to color.a.single().b)
        // Two keyframes produce a single frame, because the last keyframe only supplies the end
        // time of the one before it.
        val ints = RewardHelpers.createPathLayout(json("{\"k\":[{\"t\":0,\"s\":[10],\"e\":[20]},{\"t\":5,\"s\":[20]}]}"), composition)
        val frame = ints.a.single()
        // The expected values trace as follows: start value 10 comes from s, end value 20 from e,
        // start time 0f from the first t, and end time 5f from the next keyframe's t.
        assertEquals(listOf(0, 10, 20, 0f, 5f), listOf(ints.b, frame.b, frame.c, frame.d, frame.e))
        val scaled = RewardHelpers.createScaledPathLayout(t2.a("{\"k\":2.5}"), composition, true)
        // With the flag true, 2.5 is multiplied by the density of 2, giving 5f.
        assertEquals(4 to 5f, scaled.b to scaled.a.single().b)
        val point = RewardHelpers.createClippedPathLayout(json("{\"k\":[3,4]}"), composition)
        // The point [3,4] is scaled the same way, to (6,8).
        assertEquals(3 to PointF(6f, 8f), point.b to point.a.single().b)

        val redBlue = "0,1,0,0, 1,0,0,1"
        // The first keyframe's end array has two extra pairs after its two colour stops. Their
        // positions, 0.5 and 1, are merged into the stop positions of both its start and end. The
        // second keyframe has no extras and is left alone. The final {"t":20} only closes the
        // second frame, so two frames result.
        val merged = RewardHelpers.createMergedPathLayout(json("{\"k\":[{\"t\":0,\"s\":[$redBlue],\"e\":[$redBlue, 0.5,1, 1,1]}," +
            "{\"t\":10,\"s\":[$redBlue],\"e\":[0,1,0,0, 0.8,0,0,1]},{\"t\":20}]}"), composition, 2)
        assertEquals(1 to 2, merged.b to merged.a.size)
        // Each frame is turned into a (start, end) pair of gradients. The destructuring binds
        // frame 0 to resampled and frame 1 to untouched.
        val (resampled, untouched) = merged.a.map { it.b as p2.c_2 to it.c as p2.c_2 }
        assertArrayEquals(floatArrayOf(0f, 0.5f, 1f), resampled.first.a, 0f)
        assertArrayEquals(floatArrayOf(0f, 0.5f, 1f), resampled.second.a, 0f)
        // Only the two outer colours of the resampled start are checked. Index 1 is the entry
        // added at 0.5.
        assertEquals(listOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()), resampled.first.colors.toList().let { listOf(it[0], it[2]) })
        assertArrayEquals(floatArrayOf(0f, 1f), untouched.first.a, 0f)
        assertArrayEquals(floatArrayOf(0f, 0.8f), untouched.second.a, 0f)
    }

    @Test
    fun textLayoutCacheColoursPackingAndScriptValues() {
        I.b_2.h = null
        val style = K0.J_2(k0.q_2.b, 14L, 400, null, 0L, 5, 0L, 0)
        val fonts = P0.m_2 { Typeface.DEFAULT }
        val ltr = W0.k_2.Ltr
        // A style with only the colour set resolves to the fully specified style, and c is built
        // from the W0.b_2(2f) argument.
        val first = RewardHelpers.cachedTextLayout(null, ltr, K0.J_2(k0.q_2.i_2, 0L, null, null, 0L, 0, 0L, 0), W0.b_2(2f), fonts)
        assertEquals(style to W0.c_2(2f, 1f), first.b to first.c)
        val kept = RewardHelpers.cachedTextLayout(null, ltr, style, W0.b_2(2f), fonts)
        // Identical arguments return the same instance even when no previous layout is passed.
        assertSame(kept, RewardHelpers.cachedTextLayout(null, ltr, style, W0.b_2(2f), fonts))
        val rtl = RewardHelpers.cachedTextLayout(kept, W0.k_2.Rtl, style, W0.b_2(2f), fonts)
        // Passing the previous layout with matching inputs hands that same object back.
        assertSame(kept, RewardHelpers.cachedTextLayout(kept, ltr, style, W0.b_2(2f), fonts))
        // A new P0.m_2 resolver instance counts as a change, so a fresh layout is built even
        // though every other input matches.
        assertNotSame(rtl, RewardHelpers.cachedTextLayout(rtl, W0.k_2.Rtl, style, W0.b_2(2f), P0.m_2 { Typeface.DEFAULT }))

        val translucentRed = k0.q_2.of(0xCCFF0000)
        // The alpha is scaled from 0xCC to 0x66, that is 204 × 0.5 = 102.
        assertEquals(k0.q_2.of(0x66FF0000), RewardHelpers.scaleColorAlpha(translucentRed, 0.5f))
        // Factors of 1 or more, and NaN, leave the colour unchanged.
        for (factor in listOf(1f, 2f, Float.NaN)) assertEquals(translucentRed, RewardHelpers.scaleColorAlpha(translucentRed, factor))
        // The float's raw bits fill the upper 32 bits and the flag sets bit 0.
        assertEquals(0x3FC0000000000001L, RewardHelpers.packFloatAndFlag(1.5f, true))
        // For -0f only the sign bit is set, which lands in the Long's top bit. With the flag
        // clear, the result is exactly Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, RewardHelpers.packFloatAndFlag(-0f, false))

        assertSame(o_2.Z0, RewardHelpers.convertEntity(null))
        assertSame(o_2.g1, RewardHelpers.convertEntity(s1_2(2)))
        // Children are converted by their type codes: 2 becomes r_2, 3 becomes h_2 (holding null
        // when no number is given), and 4 becomes f_2. The parent's name is carried into p.
        assertEquals(p(listOf(r_2("x"), h_2(1.0), f_2(true), h_2(null)), "f"), RewardHelpers.convertEntity(
            s1_2(5, name = "f", children = listOf(s1_2(2, "x"), s1_2(3, number = 1.0), s1_2(4, bool = true), s1_2(3)))))
        // A child with type 1 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { RewardHelpers.convertEntity(s1_2(5, children = listOf(s1_2(1)))) }

        assertSame(o_2.a1, RewardHelpers.convertValue(null))
        // Keys are stringified and the entry with a null key is dropped. Both Int and Long become
        // h_2 doubles, and the list becomes an indexed e_2.
        val map = RewardHelpers.convertValue(linkedMapOf("a" to 1, 2 to listOf(3L, "b", true), null to 1.5)) as l_2
        val list = e_2().apply { o(0, h_2(3.0)); o(1, r_2("b")); o(2, f_2(true)) }
        assertEquals(linkedMapOf("a" to h_2(1.0), "2" to list), map.entries)
        assertThrows(IllegalArgumentException::class.java) { RewardHelpers.convertValue(1.5f) }
        // A Char value is refused even when it sits under a null key.
        assertThrows(IllegalArgumentException::class.java) { RewardHelpers.convertValue(mapOf(null to 'c')) }
    }

    @Test
    fun awaitTaskResumesWithTheOutcomeAndCancelsItsToken() = runBlocking {
        val done = TaskCompletionSource<Int>().apply { setResult(1) }.task
        // An already completed task returns its result without suspending.
        assertEquals(1, RewardHelpers.awaitTask(done, null))
        val error = IllegalStateException("no")
        // A failed task rethrows the very same exception instance.
        assertSame(error, assertThrows(IllegalStateException::class.java) {
            runBlocking { RewardHelpers.awaitTask(TaskCompletionSource<Int>().apply { setException(error) }.task, null) }
        })
        val later = TaskCompletionSource<Int>()
        // UNDISPATCHED makes the coroutine suspend inside awaitTask before setResult is called, so
        // the resume path is the one tested.
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { RewardHelpers.awaitTask(later.task, null) }
        later.setResult(2)
        assertEquals(2, waiting.await())
        val token = CancellationTokenSource()
        // Cancelling the waiting coroutine must request cancellation on the supplied token.
        val cancelled = launch(start = CoroutineStart.UNDISPATCHED) { RewardHelpers.awaitTask(TaskCompletionSource<Int>().task, token) }
        cancelled.cancel()
        assertTrue(token.isCancellationRequested)
    }

    /**
     * Every overridable hook fails loudly if it is touched, which proves connectClient reaches
     * none of them. buildClient is left as inherited.
     */
    private class Hooks : RewardHelpers() {
        override fun getAccessorMethod(clazz: Class<*>, field: java.lang.reflect.Field) = error("")
        override fun getConstructorFor(clazz: Class<*>) = error("")
        override fun applyInputFilters(filters: Array<android.text.InputFilter>) = error("")
        override fun getFieldNames(clazz: Class<*>) = error("")
        override fun isSupportedClass(clazz: Class<*>) = error("")
        override fun setLoggingEnabled(enabled: Boolean) = error("")
        override fun setDebugMode(enabled: Boolean) = error("")
    }

    @Test
    fun clientHooksBackHandlingAndCanvas() {
        val connected = object : X3.h_2 {
            override fun onConnected(connectionHint: android.os.Bundle?) = Unit
            override fun onConnectionSuspended(cause: Int) = Unit
        }
        // The inherited buildClient rejects the call with this exact message.
        assertEquals("buildClient must be implemented", assertThrows(UnsupportedOperationException::class.java) {
            Hooks().connectClient(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), E0.b_2(null, emptySet()), null, connected, X3.i { })
        }.message)

        // backHandler is checked with a lifecycle that is already RESUMED.
        val registry = androidx.lifecycle.LifecycleRegistry().apply { handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        var fallbacks = 0
        val dispatcher = OnBackPressedDispatcher { fallbacks++ }
        val backOwner = object : OnBackPressedDispatcherOwner { override val onBackPressedDispatcher = dispatcher }
        val events = ArrayList<Any>()
        val handler: suspend (Flow<BackEventCompat>) -> Unit = { flow -> flow.collect { events += it.progress }; events += "done" }
        val enabled = R.SnapshotState(true)
        val locals = mapOf<R.q0_2<*>, Any?>(c.f_2.b to backOwner, androidx.compose.ui.platform.LocalLifecycleOwner to object : androidx.lifecycle.LifecycleOwner { override val lifecycle = registry })
        val screen = Ui.compose(locals) { RewardHelpers.backHandler(enabled.value as Boolean, handler as Function2<*, *, *>, it, 0) }
        // A press with no prior start still runs the handler: its flow completes with nothing
        // collected, which records "done".
        dispatcher.onBackPressed()
        Ui.settle()
        // The start event's progress of 0.1 is not emitted to the flow; only the progressed
        // event's 0.5 is, followed by "done" on press.
        dispatcher.dispatchOnBackStarted(BackEventCompat(0f, 0f, 0.1f, 0))
        dispatcher.dispatchOnBackProgressed(BackEventCompat(0f, 0f, 0.5f, 0))
        dispatcher.onBackPressed()
        Ui.settle()
        assertEquals(listOf("done", 0.5f, "done"), events)
        enabled.value = false
        Ui.settle()
        // While disabled, the press goes to the dispatcher's fallback.
        dispatcher.onBackPressed()
        enabled.value = true
        Ui.settle()
        screen.dispose()
        // After dispose the handler is unregistered, so this press also falls back. That makes 2
        // fallbacks in total with events still at 3.
        dispatcher.onBackPressed()
        Ui.settle()
        assertEquals(2 to 3, fallbacks to events.size)

        var draws = 0
        val canvas = Ui.compose { RewardHelpers.drawWithContent(d0.q_2, { _: Any? -> draws++ }, it, 0) }
        // drawWithContent emits a single Spacer, and its draw block has run once after the first
        // frame.
        assertEquals(listOf("Spacer"), canvas.tree.children.map { it.kind })
        assertEquals(1, draws)
    }
}
