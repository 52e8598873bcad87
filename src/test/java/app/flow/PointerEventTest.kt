/*
 * Drives pointer-input handlers under Robolectric: each handler runs in a C_2.Node on a
 * Main-dispatcher scope. Each send dispatches an i event and then idles the main looper, so the
 * handler has already reacted when the assertions run. change builds one v_2 sample, send wraps
 * samples into an event, and tap pairs a down with an up 10 ms later.
 */
package app.flow

import android.os.Looper
import j0.c_2.of
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import v0.C_2
import v0.i
import v0.v_2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PointerEventTest {
    /**
     * JUnit 4 makes a new instance for each test method, so cancelling this scope in the drag test
     * does not reach the other tests.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The same t is passed as both the current and the previous time, so the two samples differ
     * only in position (px defaults to x) and in the down flags.
     */
    private fun change(id: Long, t: Long, x: Float, down: Boolean, wasDown: Boolean, px: Float = x, type: Int = 1) =
        v_2(id, t, of(x, 0f), down, t, of(px, 0f), wasDown, type)

    /**
     * block repeats endlessly, so one node handles gesture after gesture until its scope is
     * cancelled.
     */
    private fun node(block: suspend v0.G_2.() -> Unit) =
        C_2.Node({ it.F0 { while (true) block() } }, scope, C0.b1_2.Android(null))

    private fun C_2.Node.send(vararg changes: v_2, type: Int = i.PRESS) = i(changes.toList(), type).also {
        dispatch(it)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun C_2.Node.tap(id: Long, t: Long, x: Float) {
        send(change(id, t, x, true, false))
        send(change(id, t + 10, x, false, true), type = i.RELEASE)
    }

    @Test
    fun clicksCountWhenQuickAndCloseAndSelectByMode() {
        // The layout divides j0.c_2.d of the position by 10 and rounds: x = 20 gives 2, 23 gives
        // 2, 40 gives 4 and 100 gives 10, which matches the selections asserted below.
        val utils = DelayUtils(DelayUtils.Value("hello world"), DelayUtils.LayoutState { Math.round(j0.c_2.d(it) / 10) })
        val clicks = C.T_2(C0.b1_2.Android(null))
        val touch = node { processPointerSlop(this, W5.f_2(utils), clicks, b(v0.j.Main)) }

        val press = change(1, 1000, 20f, true, false)
        touch.send(press)
        touch.send(change(1, 1020, 40f, true, true, px = 20f), type = i.MOVE)
        val release = change(1, 1040, 40f, false, true)
        touch.send(release, type = i.RELEASE)
        assertEquals(1, clicks.b)
        assertSame(press, clicks.d)
        assertEquals(H6.d_2.e(2, 4), utils.triggers.selection)
        assertTrue(utils.selectionMode && utils.delayJob!!.requested && release.b())
        assertEquals(of(20f, 0f) to -1, utils.currentPositionDuringLongPress to utils.hasAnyMovementDuringLongPress)

        // Taps 60 ms and 90 ms after the last up, near the same x, raise the count to 2 and then
        // 3. The selection grows to (0, 5), the first word of "hello world", and then to its full
        // length of 11.
        touch.tap(2, 1100, 23f)
        assertEquals(2 to H6.d_2.e(0, 5), clicks.b to utils.triggers.selection)
        touch.tap(3, 1200, 20f)
        assertEquals(3 to H6.d_2.e(0, 11), clicks.b to utils.triggers.selection)
        // A tap 1.8 s after the last up restarts at one click. The next tap comes only 90 ms later
        // but 80 px away, so it restarts too.
        touch.tap(4, 3000, 20f)
        assertEquals(1 to H6.d_2.e(2, 2), clicks.b to utils.triggers.selection)
        touch.tap(5, 3100, 100f)
        assertEquals(1 to H6.d_2.e(10, 10), clicks.b to utils.triggers.selection)
        utils.isEnabled = false
        touch.send(change(6, 3150, 100f, true, false))
        assertEquals(2 to H6.d_2.e(10, 10), clicks.b to utils.triggers.selection)
    }

    @Test
    fun longPressStartsADragThatEndsOnReleaseOrCancel() {
        val calls = ArrayList<String>()
        val observer = object : F.f0_2 {
            override fun onStart(startPoint: Long) { calls += "start ${j0.c_2.d(startPoint)}" }
            override fun onDrag(delta: Long) { calls += "drag ${j0.c_2.d(delta)}" }
            override fun onStop() { calls += "stop" }
            override fun onCancel() { calls += "cancel" }
        }
        // The tap alone starts nothing; only the press held for 600 ms starts a drag, at x = 5,
        // and the 10 px move arrives as a single drag.
        val drag = node { handleCancellation(this, observer, b(v0.j.Main)) }
        drag.tap(1, 0, 5f)
        drag.send(change(2, 100, 5f, true, false))
        // idleFor advances the looper clock by 600 ms, so the handler's long-press wait elapses
        // without real sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        drag.send(change(2, 700, 15f, true, true, px = 5f), type = i.MOVE)
        val up = change(2, 710, 15f, false, true)
        drag.send(up, type = i.RELEASE)
        assertEquals(listOf("start 5.0", "drag 10.0", "stop"), calls)
        assertTrue(up.b())

        drag.send(change(3, 800, 5f, true, false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Cancelling the scope while the second press is still held reports cancel rather than
        // stop.
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("start 5.0", "drag 10.0", "stop", "start 5.0", "cancel"), calls)
    }

    @Test
    fun eventReadersWaitForUpsReadyPressesAndForwardEverything() {
        val ups = ArrayList<i>()
        // After pointers 1 and 2 go down, releasing only 1 yields nothing; the single result is
        // the event that lifts the last pointer.
        val waiter = node { b(v0.j.Main); ups += waitForPointersUp(this) }
        waiter.send(change(1, 0, 0f, true, false), change(2, 0, 9f, true, false))
        waiter.send(change(1, 5, 0f, false, true), change(2, 5, 9f, true, true), type = i.RELEASE)
        val lastUp = waiter.send(change(2, 9, 9f, false, true), type = i.RELEASE)
        assertEquals(listOf(lastUp), ups)

        val ready = ArrayList<Any?>()
        // The MOVE, the press whose change had a() called on it, and the press that was already
        // down yield no result; from the fourth event the first change is returned.
        val presses = node { ready += app.webview.NetworkUtils.awaitReady(this) }
        presses.send(change(1, 0, 0f, true, false), type = i.MOVE)
        presses.send(change(1, 0, 0f, true, false).also { it.a() })
        presses.send(change(1, 0, 0f, true, true))
        val first = change(2, 0, 0f, true, false)
        presses.send(first, change(3, 0, 0f, true, false), type = 64)
        assertEquals(listOf<Any?>(first), ready)

        val seen = ArrayList<Any?>()
        val all = C_2.Node(FlowCollectLambda { e: Any? -> seen += e }, scope, C0.b1_2.Android(null))
        val events = listOf(all.send(change(1, 0, 0f, true, false)), all.send(change(1, 1, 0f, false, true), type = i.RELEASE))
        assertEquals(events, seen)

        assertTrue(allPointersStylus(i(listOf(change(1, 0, 0f, true, false, type = 2), change(2, 0, 0f, true, false, type = 2)), 2)))
        assertFalse(allPointersStylus(i(listOf(change(1, 0, 0f, true, false, type = 2), change(2, 0, 0f, true, false)), 2)))
        // An empty change list counts as all stylus.
        assertTrue(allPointersStylus(i(emptyList(), 2)))
    }
}
