@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Stand-in for a shrunk static-helper class n3.m_2; c = ktor's ContentType.charset(), served;
// s/o = kotlinx-serialization's serializer lookups (internal functions).
package n3

import io.ktor.http.ContentType
import io.ktor.http.charset
import java.nio.charset.Charset
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

object m_2 {
    @JvmStatic
    fun c(contentType: ContentType): Charset? = contentType.charset()

    // s and o are kotlinx-serialization's serializersForParameters and parametrizedSerializerOrNull.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun s(module: SerializersModule, types: List<*>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        module.serializersForParameters(types as List<KType>, failOnMissing)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(clazz: KClass<*>, serializers: List<KSerializer<Any?>>, elementClassifier: () -> KClassifier?): KSerializer<out Any>? =
        (clazz as KClass<Any>).parametrizedSerializerOrNull(serializers, elementClassifier)
}
