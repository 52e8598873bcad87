/*
 * Runs as a suspend lambda with two paths, chosen by comparing state.d.value with entry. When they
 * differ, an X_2 block is run through T_2.a on state.l, or nothing is run if state.f is null. When
 * they match, o0_2.a is called with state.i.h() as its start and a spec sized from transition.l
 * and that same h(). create stores the first invoke argument in scope, and it becomes the
 * CoroutineScope handed to the Z_2 callback. label is 1 or 2 after the matching suspension, and
 * either resumption only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.scroll

import C0.Z_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import v.T_2
import v.X_2
import v.f0_2
import v.o0_2
import v.w0_2

class ScrollAnimateJob(
    val state: f0_2,
    val entry: Q1.m_2,
    val transition: w0_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    /**
     * Holds the first invoke argument, which invokeSuspend reads as a CoroutineScope.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollAnimateJob(state, entry, transition, completion as Continuation<Any?>).also { it.scope = value } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScrollAnimateJob).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val coroutineScope = scope as CoroutineScope
            val currentState = state
            if (currentState.d.value != entry) {
                label = 1
                val owner = currentState.f
                val outcome: Any?
                if (owner == null) {
                    outcome = Unit
                } else {
                    val animateBlock = X_2(entry, null, null, currentState, owner)
                    val returned = T_2.a(currentState.l, animateBlock, this as Continuation<Any?>)
                    outcome = if (returned !== COROUTINE_SUSPENDED) Unit else returned
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                // nanoseconds to milliseconds
                val durationMillis = (transition.l.value as Number).toLong() / 1000000
                val progress = currentState.i
                val start = progress.h()
                // The first e_2.g argument is h() times durationMillis, truncated toward zero by
                // toInt. For example, transition.l of 300000000 gives 300, and h() of 0.5 makes
                // the argument 150.
                val spec = v.e_2.g((progress.h() * durationMillis).toInt(), 0, null, 6)
                val onFrame = Z_2(coroutineScope, currentState, entry, 4)
                label = 2
                if (o0_2.a(start, 0.0f, 0.0f, spec, onFrame, this as Continuation<Any?>) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }
}
