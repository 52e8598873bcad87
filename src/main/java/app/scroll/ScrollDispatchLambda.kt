/*
 * Each kind body casts first and second to the values it needs and, when it uses the invoke
 * argument p1, casts that to its own type, such as a MotionEvent, a HeadersBuilder or an
 * OkHttpClient.Builder, so a mismatched value fails the cast. Bodies either perform side effects
 * and return Unit or build and return a value such as R1.v_2, A.a0_2 or a v.e_2 spec. Kinds 0 to
 * 27 have their own bodies and every other kind falls to the else body. The two secondary
 * constructors fix kind 5 and kind 9.
 */
@file:Suppress("UNCHECKED_CAST")

package app.scroll

import android.view.MotionEvent
import androidx.navigation.NavController
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.http.HeadersBuilder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/** Several small lambda bodies in one class; [kind] selects the body that [invoke] runs. */
class ScrollDispatchLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds kind 5, whose body passes the HttpClientEngineConfig argument to function and then to
     * builder.
     */
    constructor(function: Function1<*, *>, builder: K7.a) : this(5, function, builder)

    /**
     * Builds kind 9, the same two-step call for an OkHttpClient.Builder; the Byte parameter keeps
     * this signature distinct from the constructor above.
     */
    constructor(function: Function1<*, *>, builder: K7.a, marker: Byte) : this(9, function, builder)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = first as NavController
                val lifecycleOwner = second as androidx.lifecycle.LifecycleOwner
                // Only a different owner triggers the move. The observer is removed from
                // controller.o before o is overwritten, because afterwards the previous owner is
                // no longer reachable from controller.
                if (lifecycleOwner != controller.o) {
                    val previousOwner = controller.o
                    val eventObserver = controller.s
                    if (previousOwner != null) { previousOwner.lifecycle.removeObserver(eventObserver) }
                    controller.o = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(eventObserver)
                }
                return R1.v_2(0)
            }
            1 -> {
                val holder = first as R.a1_2
                val callback = second as R1.i
                return A.a0_2(7, holder, callback)
            }
            2 -> {
                val interruptException = p1 as Throwable?
                val completer = first as b1.i
                // A null p1 means success: getCompleted, which throws unless the Deferred has
                // completed, supplies the value for j. A CancellationException leads to
                // cancel(true) and any other throwable to k. Each path sets d first and clears a,
                // b and c only when the call on future.b returns true.
                if (interruptException != null) {
                    if (interruptException is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.d = true
                        val future = completer.b
                        if (future != null && future.b.k(interruptException)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    }
                } else {
                    val result = (second as Deferred<*>).getCompleted()
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.j(result)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
                return Unit
            }
            3 -> {
                val combined = (p1 as d0.q_2).j(second as d0.q_2)
                (first as B0.G_2).Z(combined)
                return Unit
            }
            4 -> {
                val popupLayout = first as a1.u_2
                popupLayout.setPositionProvider(second as a1.w_2)
                popupLayout.m()
                return a1.f_2()
            }
            5 -> {
                // first runs before second on the same config, so whatever second sets is applied
                // last; kind 9 keeps the same order.
                val builder = p1 as HttpClientEngineConfig
                (first as (Any?) -> Any?).invoke(builder)
                (second as K7.a).invoke(builder)
                return Unit
            }
            6 -> {
                (first as c7.d_2).c.removeCallbacks(second as V3.k_2)
                return Unit
            }
            7 -> {
                val scope = p1 as z0.M
                val zIndex = (second as d0.v_2).n
                val placeable = first as z0.N_2
                // Kinds 7 and 13 run identical steps, z0.M.a and then h0 with W0.h_2.c of a zero
                // origin and placeable.e. They differ only in the float handed to h0: field n of
                // second here, second.c.h() in kind 13.
                val origin = W5.a.a(0, 0)
                z0.M.a(scope, placeable)
                placeable.h0(W0.h_2.c(origin, placeable.e), zIndex, null)
                return Unit
            }
            8 -> {
                // Two separate A.d0_2 wrappers are built around the same HeadersBuilder, one for
                // first.b and one for the values returned by second.c().
                val headers = p1 as HeadersBuilder
                (first as q6.o_2).b(A.d0_2(headers, 15))
                val stringValues = (second as r6.e_2).c()
                stringValues.b(A.d0_2(headers, 15))
                return Unit
            }
            9 -> {
                val builder = p1 as OkHttpClient.Builder
                (first as (Any?) -> Any?).invoke(builder)
                (second as K7.a).invoke(builder)
                return Unit
            }
            10 -> {
                val requestLog = (second as StringBuilder).toString()
                val requestLogger = first as j6.d_2
                // trim removes leading and trailing whitespace, including line breaks, so "  abc
                // \n" is appended as "abc" followed by exactly one newline before a() is called.
                val trimmed = requestLog.trim()
                requestLogger.b.append(trimmed).append('\n')
                requestLogger.a()
                return Unit
            }
            11 -> {
                val scope = p1 as z0.M
                // Kinds 11 and 12 differ only in where the layer block comes from: field n of a
                // k0.l_2 here, field D of a k0.L in kind 12.
                val layerBlock = (second as k0.l_2).n
                z0.M.h(scope, first as z0.N_2, layerBlock)
                return Unit
            }
            12 -> {
                val scope = p1 as z0.M
                val layerBlock = (second as k0.L).D
                z0.M.h(scope, first as z0.N_2, layerBlock)
                return Unit
            }
            13 -> {
                val scope = p1 as z0.M
                val zIndex = (second as u.v_2).c.h()
                val placeable = first as z0.N_2
                val origin = W5.a.a(0, 0)
                z0.M.a(scope, placeable)
                placeable.h0(W0.h_2.c(origin, placeable.e), zIndex, null)
                return Unit
            }
            14 -> {
                val holderStack = p1 as v.s0_2
                val sizeScope = first as u.k_2
                // Sizes are looked up for holderStack.a() and holderStack.c(), and a missing entry
                // counts as offset 0L instead of failing. A null transform or a null result from
                // its b falls back to v.e_2.f.
                val sizes = sizeScope.d
                val currentItem = sizes.b(holderStack.a()) as R.a1_2?
                val currentItemOffset = (if (currentItem != null) (currentItem.value as W0.j).a else 0L)
                val nextItem = sizes.b(holderStack.c()) as R.a1_2?
                val nextItemOffset = (if (nextItem != null) (nextItem.value as W0.j).a else 0L)
                val transform = (second as u.j).b.value as u.L?
                if (transform != null) {
                    val spec = transform.b.invoke(W0.j(currentItemOffset), W0.j(nextItemOffset)) as v.B_2?
                    if (spec != null) {
                        return spec
                    }
                }
                return v.e_2.f(0.0f, 7, null)
            }
            15 -> {
                val transition = first as v.L
                val states = transition.a
                val handle = second as v.H_2
                // The handle is added to transition.a before b is set to true, and the returned
                // A.a0_2 is built from the same transition and handle.
                states.b(handle)
                val active = java.lang.Boolean.TRUE
                transition.b.setValue(active)
                return A.a0_2(8, transition, handle)
            }
            16 -> {
                // UNDISPATCHED runs the v0_2 block on the calling thread until its first
                // suspension before launch returns, so that part happens before R1.v_2(1) is
                // returned.
                val owner = second as v.w0_2
                (first as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED, block = v.v0_2(owner, null) as suspend CoroutineScope.() -> Unit,
                )
                return R1.v_2(1)
            }
            17 -> {
                val owner = first as v.w0_2
                val child = second as v.w0_2
                // Kinds 17 and 19 add the value to an owner list, j or i, before building the
                // result; kind 18 only builds it.
                owner.j.add(child)
                return A.a0_2(9, owner, child)
            }
            18 -> {
                val owner = first as v.w0_2
                return A.a0_2(10, owner, second as v.r0_2)
            }
            19 -> {
                val owner = first as v.w0_2
                val item = second as v.u0_2
                owner.i.add(item)
                return A.a0_2(11, owner, item)
            }
            20 -> {
                val event = p1 as MotionEvent
                // actionMasked drops the pointer index, but a second finger's ACTION_POINTER_DOWN
                // is still a different value from ACTION_DOWN. It therefore takes the first branch
                // and leaves b unchanged.
                val actionMasked = event.actionMasked
                val touchHolder = second as v0.z_2
                // Only the down event's boolean result is
                // kept: b becomes 2 when it was handled and 3 otherwise. Both branches throw if
                // touchHolder.a was never set.
                if (actionMasked != MotionEvent.ACTION_DOWN) {
                    val onTouchEvent = touchHolder.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    onTouchEvent.invoke(event)
                } else {
                    val onTouchEvent = touchHolder.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    val handled = onTouchEvent.invoke(event) as Boolean
                    (first as C.T_2).b = if (!handled) { 3 } else { 2 }
                }
                return Unit
            }
            21 -> {
                val drawScope = p1 as B0.I_2
                drawScope.b()
                // Kinds 21 and 22 both call drawScope.b() first and then H with the same trailing
                // arguments; they differ only in passing first.a or first itself.
                m0.d_2.H(drawScope, (first as k0.A_2).a, second as k0.M, 0.0f, null, 60)
                return Unit
            }
            22 -> {
                val drawScope = p1 as B0.I_2
                drawScope.b()
                m0.d_2.H(drawScope, first as k0.g_2, second as k0.M, 0.0f, null, 60)
                return Unit
            }
            23 -> {
                val item = second as z.i
                (first as z.j).b(item)
                return Unit
            }
            24 -> {
                (first as y.b_2).a.m(second as y.i)
                return Unit
            }
            25 -> {
                val change = p1 as v0.v_2
                val tracker = first as s4.l_2
                // The change is fed to the tracker before any velocity is read. The same limit
                // fills both components, so a limit of 8000 gives 8000 to the x tracker's b and to
                // the y tracker's b.
                w0.c_2.a(tracker, change)
                val local = C0.v0_2.q
                val node = second as y.N_2
                val limit = (H6.l_2.n(node, local) as C0.b1_2).a()
                val maximumVelocity = Z7.c_2.d(limit, limit)
                // Both components of the limit must be above zero. A NaN component also fails this
                // check, and the value is then rejected with an IllegalArgumentException.
                if (!(W0.o_2.b(maximumVelocity) > 0.0f) || !(W0.o_2.c(maximumVelocity) > 0.0f)) {
                    throw IllegalArgumentException("maximumVelocity should be a positive value. You specified=" + W0.o_2.g(maximumVelocity))
                }
                val limitX = W0.o_2.b(maximumVelocity)
                val xTracker = tracker.b as w0.b_2
                val velocityX = xTracker.b(limitX)
                val limitY = W0.o_2.c(maximumVelocity)
                val yTracker = tracker.c as w0.b_2
                val velocity = Z7.c_2.d(velocityX, yTracker.b(limitY))
                // The d arrays, the e counters and tracker.a are cleared only after both b calls,
                // so the next use starts empty. This happens even when node.t is null and nothing
                // is sent.
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                tracker.a = 0L
                val channel = node.t
                if (channel != null) {
                    // NaN components are replaced by zero before the velocity is sent
                    val sanitized = Z7.c_2.d(
                        if (W0.o_2.b(velocity).isNaN()) 0.0f else W0.o_2.b(velocity),
                        if (!W0.o_2.c(velocity).isNaN()) W0.o_2.c(velocity) else 0.0f
                    )
                    channel.n(y.w_2(sanitized))
                }
                return Unit
            }
            26 -> {
                val delta = (p1 as y.u_2).a
                val scrollState = second as y.T_2
                // When C is true the delta is negated before one component is picked: e of the
                // scaled value for Vertical, d for any other orientation. The amount returned by
                // draggable.e, not the requested offset, goes to i_2.
                val scaled = j0.c_2.i(delta, if (scrollState.C) -1.0f else 1.0f)
                val orientation = scrollState.y_3
                val offset = if (orientation == y.W_2.Vertical) j0.c_2.e(scaled) else j0.c_2.d(scaled)
                val draggable = (first as P.x_2).a
                val target = draggable.m
                val consumed = draggable.e(offset)
                val targetState = target.a
                targetState.i_2.i(consumed)
                targetState.j.i(0.0f)
                return Unit
            }
            27 -> {
                val delta = (p1 as y.u_2).a
                val adjusted = if ((second as y.A0_2).d == y.W_2.Horizontal) {
                    j0.c_2.a(delta, 0.0f, 1)
                } else {
                    j0.c_2.a(delta, 0.0f, 2)
                }
                val logic = (first as y.x0_2).a
                // g is set to 1 before dispatch because connection.a is passed logic.g, while the
                // fallback passes 1 itself. connection.a is used only when b is non-null and
                // a_4.c() or a_4.a() is true.
                logic.g = 1
                val connection = logic.b
                if (connection != null && (logic.a_4.c() || logic.a_4.a())) {
                    connection.a(adjusted, logic.g, logic.j)
                } else {
                    y.A0_2.a(logic, logic.h, adjusted, 1)
                }
                return Unit
            }
            else -> {
                val accumulator = first as y.b1_2
                // e is zeroed before the callback runs, so the callback gets the collected amount
                // while e starts over. For example, e of 12.5 passes 12.5 and leaves 0.
                val pending = accumulator.e
                accumulator.e = 0.0f
                (second as (Float) -> Any?).invoke(pending)
                return Unit
            }
        }
    }
}
