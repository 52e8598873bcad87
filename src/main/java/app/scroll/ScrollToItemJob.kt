/*
 * Runs as a suspend lambda that calls state.P with progress.h() and the second-to-last element of
 * the list held by entries, returning COROUTINE_SUSPENDED if P suspends. label 1 marks that single
 * suspension point, and a resumption only rethrows a failure and completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.scroll

import R.c0_2
import R.g0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import v.f0_2

class ScrollToItemJob(
    val state: f0_2,
    val entries: c0_2,
    val progress: g0_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ScrollToItemJob(state, entries, progress, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ScrollToItemJob).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label == 1) {
                result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            // After any failure is rethrown, the lookup below needs at least two elements. With
            // three it reads index 1, and with one, index -1 throws IndexOutOfBoundsException.
            result.getOrThrow()
            // the entry below the top of the list
            val entry = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as Q1.m_2
            val fraction = progress.h()
            label = 1
            if (state.P(fraction, entry, this as Continuation<Any?>) === COROUTINE_SUSPENDED) { return COROUTINE_SUSPENDED }
        }
        return Unit
    }
}
