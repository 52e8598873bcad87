/*
 * Tests ScrollDispatchLambda, which chooses its behaviour from an integer kind and two captured
 * values and is then invoked with one argument. Each kind routes to a different target, such as
 * touch interop, velocity tracking, dragging, scrolling, completers, placement, transition
 * registration, effects, drawing and interaction emission. Two further constructors chain a pair
 * of configuration blocks. The suspend jobs ScrollToItemJob, FlingSettleJob and ScrollAnimateJob
 * are run one after another against the same seekable v.f0_2 state, so each assertion depends on
 * what the earlier jobs left behind.
 */
package app.scroll

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import io.ktor.client.engine.HttpClientEngineConfig
import j0.c_2.of
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class ScrollDispatchLambdaTest {
    /**
     * Returns the invoke result so that effect kinds can hand back their DisposableEffectResult.
     */
    private fun run(kind: Int, first: Any?, second: Any?, arg: Any?) = ScrollDispatchLambda(kind, first, second).invoke(arg)

    @Test
    fun touchVelocityAndDragDeltasReachTheirTargets() {
        val touch = v0.z_2()
        val interop = C.T_2()
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        // Kind 20 reads touch.a, so the callback has to be assigned before the first event.
        assertThrows(UninitializedPropertyAccessException::class.java) { run(20, interop, touch, down) }
        val seen = ArrayList<Int>()
        var handled = true
        touch.a = { seen += it.actionMasked; handled }
        run(20, interop, touch, down)
        assertEquals(2, interop.b)
        handled = false
        run(20, interop, touch, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5f, 0f, 0))
        assertEquals(2, interop.b)
        run(20, interop, touch, down)
        // Every event reaches the callback and is recorded by actionMasked: DOWN is 0 and MOVE is
        // 2. A handled down leaves b at 2, an unhandled move leaves it unchanged, and an unhandled
        // down sets it to 3.
        assertEquals(3 to listOf(0, 2, 0), interop.b to seen)

        val tracker = s4.l_2()
        val node = y.N_2().apply { t = y.N_2.Events() }
        w0.c_2.a(tracker, v0.v_2(1, 0, of(0f, 0f), true, 0, of(0f, 0f), false))
        w0.c_2.a(tracker, v0.v_2(1, 10, of(1f, 0f), true, 0, of(0f, 0f), true))
        // The samples x=0 at 0 ms, x=1 at 10 ms and x=2 at 20 ms move 1 px per 10 ms. That gives
        // 100 px/s in x and 0 in y, and the lift ends tracking.
        run(25, tracker, node, v0.v_2(1, 20, of(2f, 0f), false, 10, of(1f, 0f), true))
        // Once the lift is delivered, the tracker's time and both sample buffers are cleared.
        assertTrue(tracker.a == 0L && tracker.b.d.all { it == null } && tracker.c.d.all { it == null })
        val stopped = (node.t!!.tryReceive().getOrThrow() as y.w_2).a
        assertEquals(100f, W0.o_2.b(stopped), 0.01f)
        assertEquals(0f, W0.o_2.c(stopped), 0f)

        val draggable = P.x_2.Draggable(0f, 100f, 50f)
        val target = draggable.m.a
        target.j.i(5f)
        // Vertical and reversed means the y delta of 20 is applied as -20. The value goes from 50
        // to 30, i_2 records -20 and j is reset to 0.
        run(26, P.x_2(draggable), y.T_2(y.W_2.Vertical, true), y.u_2(of(10f, 20f)))
        assertEquals(listOf(30f, -20f, 0f), listOf(draggable.value, target.i_2.h(), target.j.h()))
        // Horizontal takes x = 90, so the value 30 + 90 is clamped to the maximum of 100. i_2
        // still accumulates the raw delta, -20 + 90 = 70.
        run(26, P.x_2(draggable), y.T_2(y.W_2.Horizontal, false), y.u_2(of(90f, 20f)))
        assertEquals(100f to 70f, draggable.value to target.i_2.h())

        val scrolled = ArrayList<Float>()
        var canScroll = false
        val scrollable = object : y.A0_2.ScrollableState {
            override fun a() = false
            override fun c() = canScroll
            override fun scrollBy(pixels: Float) = pixels.also { scrolled += it }
        }
        val overscrolled = ArrayList<Long>()
        val overscroll = y.A0_2.Overscroll { delta, _, perform -> overscrolled += delta; perform(delta) }
        val horizontal = y.A0_2(scrollable, overscroll, y.W_2.Horizontal).apply { g = 2 }
        // While c() is false the delta goes straight to scrollBy, skipping the overscroll, and g
        // is set to 1.
        run(27, y.x0_2(horizontal), horizontal, y.u_2(of(10f, 20f)))
        assertEquals(1, horizontal.g)
        canScroll = true
        // Once c() is true the overscroll receives the delta reduced to its own axis, (3,0), and
        // performs the 3 px scroll.
        run(27, y.x0_2(horizontal), horizontal, y.u_2(of(3f, 4f)))
        val vertical = y.A0_2(scrollable, null, y.W_2.Vertical)
        // With no overscroll, a vertical state scrolls the y delta of 20 directly.
        run(27, y.x0_2(vertical), vertical, y.u_2(of(10f, 20f)))
        assertEquals(listOf(10f, 3f, 20f), scrolled)
        assertEquals(listOf(of(3f, 0f)), overscrolled)

        val pending = y.b1_2().apply { e = 5f }
        val handed = ArrayList<Float>()
        // The callback observes e already reset to 0: it receives 5 and then adds 1, leaving e at
        // 1.
        run(28, pending, { amount: Float -> handed += amount; pending.e += 1f }, null)
        assertEquals(listOf(5f) to 1f, handed to pending.e)
    }

    @Test
    fun completionPlacementAndTransitionRegistrations() {
        val completer = b1.i("tag")
        val future = completer.b!!.b
        // On success the deferred's value completes the future, and the completer is marked done
        // with a and b cleared.
        run(2, completer, CompletableDeferred<Any?>(7), null)
        assertEquals(7, future.get())
        assertTrue(completer.d && completer.a == null && completer.b == null)
        val cancelling = b1.i("tag")
        val cancelled = cancelling.b!!.b
        // A CancellationException passed as the argument cancels the future instead of failing it.
        run(2, cancelling, null, CancellationException())
        assertTrue(cancelled.isCancelled && cancelling.d && cancelling.b == null)
        val failing = b1.i("tag")
        val failed = failing.b!!.b
        // Any other throwable completes the future exceptionally.
        run(2, failing, null, IOException("x"))
        assertTrue(failed.isCompletedExceptionally && failing.b == null)

        val placeable = z0.N_2().apply { e = W5.a.a(3, 4) }
        // Places at the stored position e, with zIndex taken from d0.v_2 and the flag from z0.M,
        // and counts one placement.
        run(7, placeable, d0.v_2(2f), z0.M(true))
        assertEquals(listOf(W5.a.a(3, 4), 2f, true, 1), listOf(placeable.position, placeable.zIndex, placeable.f, placeable.placeCount))

        val infinite = v.L()
        val animation = v.H_2(0f, 1f)
        // Registers the animation and sets b to true; disposing the result removes the
        // registration.
        val removeAnimation = run(15, infinite, animation, null) as R.DisposableEffectResult
        assertTrue(infinite.a.contains(animation) && infinite.b.value == true)
        removeAnimation.dispose()
        assertFalse(infinite.a.contains(animation))
        val owner = v.w0_2("a")
        val child = v.w0_2("b")
        val item = v.u0_2("a", { 0f }, v.e_2.g(10, 0, null, 4))
        val removeChild = run(17, owner, child, null) as R.DisposableEffectResult
        // Kind 19 adds to owner.i, while kind 17 adds to owner.j and hands back a disposer.
        run(19, owner, item, null)
        assertEquals(listOf(child) to listOf(item), owner.j to owner.i)
        removeChild.dispose()
        assertTrue(owner.j.isEmpty())
    }

    @Test
    fun seekSettleAndAnimateJobsMoveTheSeekableState() {
        val a = Q1.m_2("a")
        val b = Q1.m_2("b")
        val state = v.f0_2(a)
        val transition = v.w0_2(state)
        val value = v.u0_2(a, { if (it === b) 100f else 0f }, v.e_2.g(100, 0, { f: Float -> f }, 0))
        transition.i += value
        @Suppress("UNCHECKED_CAST")
        fun go(job: Any) = runBlocking { (job as suspend CoroutineScope.() -> Unit)(this) }

        go(ScrollToItemJob(state, R.SnapshotState(listOf(b, a)), R.FloatState(0.25f), null))
        // A fraction of 0.25 of the way from a to b, on a 100 ms linear tween between 0 and 100,
        // reads 25.
        assertEquals(listOf(a, b, 0.25f, 25f), listOf(state.d.value, state.c.value, state.i.h(), value.value))
        go(FlingSettleJob(0.5f, state, a, null))
        assertEquals(listOf(b, 0.5f, 50f), listOf(state.c.value, state.i.h(), value.value))
        // A negative fraction leaves the state at 0.5.
        go(FlingSettleJob(-1f, state, a, null))
        assertEquals(0.5f, state.i.h())
        go(ScrollAnimateJob(state, a, transition, null))
        // Animating to a lands both the current and target values on a, with the fraction back at
        // 0.
        assertEquals(listOf(a, a, 0f, 0f), listOf(state.d.value, state.c.value, state.i.h(), value.value))

        go(ScrollToItemJob(state, R.SnapshotState(listOf(b, a)), R.FloatState(0.5f), null))
        go(ScrollAnimateJob(state, b, transition, null))
        assertEquals(listOf(b, b, 0f, 100f), listOf(state.d.value, state.c.value, state.i.h(), value.value))
        // Settling at fraction 0 toward a snaps both ends back to a.
        go(FlingSettleJob(0f, state, a, null))
        assertEquals(listOf(a, a, 0f), listOf(state.d.value, state.c.value, value.value))

        val alone = v.f0_2(a)
        // alone has no v.w0_2 built on it, so neither job moves it off a.
        go(FlingSettleJob(0f, alone, b, null))
        go(ScrollAnimateJob(alone, b, transition, null))
        assertEquals(a to a, alone.d.value to alone.c.value)
    }

    @Test
    fun effectsConfigsPlacementAndDrawing() {
        val entries = R1.i().apply { a.value = setOf("a", "b", "c") }
        val done = run(1, R.a1_2 { listOf("a", "b") }, entries, null) as R.DisposableEffectResult
        // Registering the keys a and b does not change the set, which already holds them.
        assertEquals(3, (entries.a.value as Set<*>).size)
        done.dispose()
        // Disposing removes exactly the keys returned by the a1_2 block.
        assertEquals(setOf("c"), entries.a.value)

        val node = B0.G_2()
        // The invoke argument "a" ends up ordered before the captured "b".
        run(3, node, d0.Element("b"), d0.Element("a"))
        assertEquals(listOf("a", "b"), node.a.elements().map { it.name })

        val popup = a1.u_2(W5.a.a(500, 500)).apply { parentBounds = Rect(10, 20, 110, 70); popupContentSize = W5.a.a(30, 40) }
        // The provider gets the parent bounds (10,20,110,70) and returns (left, bottom), giving
        // (10,70).
        run(4, popup, a1.w_2 { r, _, _, _ -> W5.a.a(r.left, r.bottom) }, null)
        assertEquals(W5.a.a(10, 70), popup.position)

        val config = HttpClientEngineConfig()
        // The first block runs before the K7.a block, so pipelining ends false while the
        // dispatcher set by the first block survives.
        ScrollDispatchLambda({ c: HttpClientEngineConfig -> c.pipelining = true; c.dispatcher = Dispatchers.IO }, K7.a { (it as HttpClientEngineConfig).pipelining = false }).invoke(config)
        assertEquals(false to Dispatchers.IO, config.pipelining to config.dispatcher)
        val early = Interceptor { it.proceed(it.request()) }
        val late = Interceptor { it.proceed(it.request()) }
        val builder = OkHttpClient.Builder()
        ScrollDispatchLambda({ b: OkHttpClient.Builder -> b.addInterceptor(early).connectTimeout(5, SECONDS).readTimeout(3, SECONDS) },
            K7.a { (it as OkHttpClient.Builder).addInterceptor(late).connectTimeout(7, SECONDS) }, 0).invoke(builder)
        val client = builder.build()
        // The same order holds for OkHttp. Interceptors are added early then late, the later
        // connect timeout of 7 s wins, and the 3 s read timeout from the first block stays.
        assertEquals(listOf(listOf(early, late), 7000, 3000), listOf(client.interceptors, client.connectTimeoutMillis, client.readTimeoutMillis))

        fun place(kind: Int, second: Any) = z0.N_2().apply { e = W5.a.a(3, 4); run(kind, this, second, z0.M(true)) }
        val layer = { _: Any? -> }
        // Kinds 11 and 12 place with the given layer block at zIndex 0. Kind 13 takes its zIndex,
        // 2, from the FloatState and sets no layer block.
        for ((p, z, block) in listOf(Triple(place(11, k0.l_2(layer)), 0f, layer), Triple(place(12, k0.L(layer)), 0f, layer), Triple(place(13, u.v_2(R.FloatState(2f))), 2f, null)))
            assertEquals(listOf(W5.a.a(3, 4), z, block, true, 1), listOf(p.position, p.zIndex, p.layerBlock, p.f, p.placeCount))

        val sizes = u.k_2().apply { d["a"] = R.a1_2 { W0.j(W5.a.a(10, 20)) } }
        val asked = ArrayList<Any>()
        val tween = v.e_2.g(100, 0, null, 4)
        var transform: u.L? = u.L(true) { from, to -> asked += from; asked += to; tween }
        // Kind 14 passes the transform the stored size of "a" and a zero size for "b", which has
        // no entry. It returns whatever spec the transform gives back.
        val spec = { run(14, sizes, u.j(R.a1_2 { transform }), v.s0_2("a", "b")) }
        assertSame(tween, spec())
        assertEquals(listOf(W0.j(W5.a.a(10, 20)), W0.j(0L)), asked)
        transform = u.L(true) { _, _ -> null }
        // When the transform returns null, or no transform is set, the result falls back to a
        // v.h0_2.
        assertTrue(spec() is v.h0_2)
        transform = null
        assertTrue(spec() is v.h0_2)

        val canvas = m0.d_2(0L)
        val scope = B0.I_2(canvas) { canvas.drawn += "child" }
        val brush = k0.M(k0.q_2.of(0xFFFF0000))
        run(21, k0.A_2(k0.g_2()), brush, scope)
        run(22, k0.g_2(), brush, scope)
        val path = "path(Path, SolidColor(#FFFF0000), alpha=1.0, Fill)"
        // Both kinds draw in this order: content, then the child lambda, then the path filled with
        // the brush.
        assertEquals(listOf("content", "child", path, "content", "child", path), canvas.drawn)
    }

    @Test
    fun framesTasksInteractionsAndRequests() {
        val main = shadowOf(Looper.getMainLooper())
        var ran = false
        val handler = Handler(Looper.getMainLooper())
        val task = V3.k_2 { ran = true }
        handler.postDelayed(task, 50)
        // Kind 6 removes the posted task, so ran stays false after the looper passes its 50 ms
        // delay.
        run(6, c7.d_2(handler), task, null)

        val job = Job()
        val moving = v.w0_2("x")
        val anim = v.u0_2("x", { if (it == "y") 100f else 0f }, v.e_2.g(100, 0, { f: Float -> f }, 0))
        moving.i += anim
        moving.c.value = "y"
        // Kind 16 launches the animation toward the target "y" on the main looper, tied to job.
        run(16, CoroutineScope(Dispatchers.Main + job), moving, null)
        main.idleFor(Duration.ofMillis(100))
        assertEquals("x", moving.b.value)
        // After 100 ms the state has not switched yet and the animation reads 80; after another
        // 100 ms it has reached "y" and 100.
        assertEquals(80f, anim.value as Float, 0.01f)
        main.idleFor(Duration.ofMillis(100))
        job.cancel()
        assertEquals(listOf("y", 100f, false), listOf(moving.b.value, anim.value, ran))

        val deferred = v.r0_2().apply { a = anim }
        (run(18, moving, deferred, null) as R.DisposableEffectResult).dispose()
        assertTrue(moving.i.isEmpty())

        val source = z.j()
        val press = object : z.i {}
        runBlocking {
            // UNDISPATCHED subscribes the collector before kind 23 emits, so the emission is not
            // missed.
            val got = async(start = CoroutineStart.UNDISPATCHED) { source.a.first() }
            run(23, source, press, null)
            assertSame(press, got.await())
        }

        val queue = y.b_2()
        val noop = Continuation<Unit>(EmptyCoroutineContext) {}
        val keep = y.i({ null }, noop)
        val gone = y.i({ null }, noop)
        queue.a.b(keep)
        queue.a.b(gone)
        // Kind 24 removes only the given entry from the queue.
        run(24, queue, gone, null)
        assertEquals(listOf(keep), queue.a)
    }
}
