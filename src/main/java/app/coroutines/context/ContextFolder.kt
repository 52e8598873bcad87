/*
 * Puts four unrelated helpers behind one (Any?, Any?) -> Any? signature, switched by kind: two
 * fold over coroutine contexts and two build serializers. The file-level Suppress lets the code
 * reference the internal CombinedContext, serializersForParameters and
 * parametrizedSerializerOrNull. Every branch casts both arguments first, so arguments of the wrong
 * type for the kind throw ClassCastException. Any kind outside 0 to 3 returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.context

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

import data.serial.h_2

// Two-argument callbacks, picked by kind:
// 0 joins context elements into a string, 1 folds an element into a context
// keeping the interceptor last, 2 and 3 look up a serializer (3 makes it nullable).
class ContextFolder(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // An empty accumulator gets no separator: folding elements A then B from "" gives
                // "A" and then "A, B".
                if (acc.isEmpty()) "$element" else "$acc, $element"
            }
            1 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first means an element whose key is already present
                // replaces the old one instead of appearing twice. If nothing else remains, result
                // stays the element alone.
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    result = if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // Here the interceptor was the only other element, so the new element comes
                        // first and the interceptor last.
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(result, interceptor)
                        } else {
                            // Example: acc holding a Job and an interceptor, plus a new element N,
                            // gives ((Job, N), interceptor), which keeps the interceptor
                            // outermost.
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
                result
            }
            2 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // The !! throws NullPointerException when serializersForParameters gives null for
                // these types.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                clazz.parametrizedSerializerOrNull(serializers, h_2(types, 0))
            }
            3 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                val serializer = clazz.parametrizedSerializerOrNull(serializers, h_2(types, 1))
                // Kind 3 differs from kind 2 only in passing 1 rather than 0 to h_2 and in
                // wrapping a found serializer with nullable. A null lookup stays null.
                if (serializer != null) (serializer as KSerializer<Any>).nullable else null
            }
            else -> Unit
        }
}
