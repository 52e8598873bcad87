// Stand-in for ktor's TypeInfo (shrunk name z6.a): the class and, in c, the Kotlin type (d() = isMarkedNullable).
package z6

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass
import kotlin.reflect.KType

class a(@JvmField val a: KClass<*>, @JvmField val c: Type?) {
    class Type(@JvmField val type: KType) {
        fun d(): Boolean = type.isMarkedNullable
    }

    /** The served TypeInfo that ktor's converters take. */
    fun b(): TypeInfo = TypeInfo(a, c?.type)

    override fun toString() = "TypeInfo(type=$a, kotlinType=${c?.type})"
}
