/*
 * Runs as a two-argument suspend lambda whose work depends on progress. A positive value goes with
 * state.c.value to state.P. Exactly zero runs a c0_2 block through T_2.a on state.l, unless
 * state.f is null or state.d and state.c both already hold entry. label is 1 after P suspends and
 * 2 after T_2.a suspends, and either resumption only rethrows a failure and then completes with
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.scroll

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import v.T_2
import v.c0_2
import v.f0_2

class FlingSettleJob(
    val progress: Float,
    val state: f0_2,
    val entry: Q1.m_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlingSettleJob(progress, state, entry, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as FlingSettleJob).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentState = state
        val fraction = progress
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    result.getOrThrow()
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // For example, 0.4 reaches P(0.4, c.value, this) and then skips the zero branch below.
            // A negative or NaN progress fails both tests and completes with Unit without any
            // call.
            if (fraction > 0.0f) {
                label = 1
                if (currentState.P(fraction, currentState.c.value, this as Continuation<Any?>) === COROUTINE_SUSPENDED) { return COROUTINE_SUSPENDED }
            }
        }
        if (fraction == 0.0f) {
            label = 2
            val owner = currentState.f
            val outcome: Any?
            if (owner == null) {
                outcome = Unit
            } else {
                if (currentState.d.value == entry && currentState.c.value == entry) {
                    outcome = Unit
                } else {
                    val settleBlock = c0_2(currentState, entry, owner, null)
                    val returned = T_2.a(currentState.l, settleBlock, this as Continuation<Any?>)
                    outcome = if (returned !== COROUTINE_SUSPENDED) Unit else returned
                }
            }
            if (outcome === COROUTINE_SUSPENDED) { return COROUTINE_SUSPENDED }
        }
        return Unit
    }
}
