/*
 * A zero-argument function object whose invoke always returns null, shared through one companion
 * instance.
 */
package app.functions

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class NullResultLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        return null
    }

    companion object {
        val instance = NullResultLambda(0)
    }
}
