/*
 * Exercises dispatcher objects that choose their behaviour from an integer kind given at
 * construction, together with AppHelper's cache and EnumMap construction, NetworkUtils adapter
 * building, options and allow-lists, and navigator-name lookup. ContextFolder covers coroutine
 * contexts and serializer lookup; LambdaDispatcher and ThunkDispatcher cover rendering, descriptor
 * building and small callbacks. Each assertion builds a dispatcher with one kind and calls it
 * directly, so the kind number alone selects the branch under test. The file-level suppressions
 * let the code reach internal classes and make unchecked function-type casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.purchase

import app.cache.AppHelper
import app.coroutines.context.ContextFolder
import app.webview.NetworkUtils
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import coroutine.KeyedState
import descriptor.TypeDescriptor
import helpers.getNavigatorName
import java.math.RoundingMode
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import jsonschema.SchemaKey
import keys.StateKey
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.*
import kotlin.reflect.*
import kotlinx.coroutines.*
import kotlinx.serialization.*
import kotlinx.serialization.builtins.*
import kotlinx.serialization.descriptors.*
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer as TripleSerializerImpl
import org.junit.Assert.*
import org.junit.Test

class KotlinInternalsTest {
    @Serializable
    class Point(val k: Int)

    @Q1.W_2("dialog")
    class Named

    /**
     * Annotated, yet expected to fail with the same missing-name message as Plain.
     */
    @Q1.W_2("")
    class Blank

    class Plain

    /**
     * Runtime retention keeps Tag readable by reflection, and the annotation filter in the adapter
     * test depends on that.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Tag

    @Tag
    class Tagged

    /**
     * Folds with ContextFolder kind 0 starting from an empty string; the expected outputs list the
     * elements comma-separated in context order.
     */
    private fun render(context: CoroutineContext) = context.fold("", ContextFolder(0) as (String, CoroutineContext.Element) -> String)

    /**
     * Kind 10 renders element i as "name: serialName", as the triple assertion shows.
     */
    private fun describe(descriptor: SerialDescriptorImpl) = (0 until descriptor.elementsCount).map { LambdaDispatcher(descriptor, 10)(it) }

    @Test
    fun contextFoldersJoinAndPlusWithTheInterceptorLast() {
        val name = CoroutineName("a")
        val folder = ContextFolder(1)
        // Kind 1 behaves like context plus. An element whose key already exists replaces the old
        // one, and the dispatcher moves to the end, so NonCancellable lands before
        // Dispatchers.Unconfined.
        fun plus(context: CoroutineContext, element: CoroutineContext.Element) = render(folder(context, element) as CoroutineContext)
        assertEquals("CoroutineName(a), NonCancellable, Dispatchers.Unconfined", plus(name + Dispatchers.Unconfined, NonCancellable))
        assertEquals("CoroutineName(b), Dispatchers.Unconfined", plus(name + Dispatchers.Unconfined, CoroutineName("b")))
        assertEquals("CoroutineName(a), NonCancellable", plus(name, NonCancellable))
        assertEquals("CoroutineName(b)", plus(name, CoroutineName("b")))
        assertEquals("CoroutineName(a), Dispatchers.Unconfined", plus(name + Dispatchers.Default, Dispatchers.Unconfined))
        assertEquals(Unit, ContextFolder(9)(null, null))
    }

    @Test
    fun serializationLambdasBuildDescriptorsAndSerializers() {
        // Kind 2 builds a List serializer whose descriptor is ArrayList's. Kind 3 returns the
        // nullable form, or null for a class it does not handle. Kind 2 throws when the argument
        // type Any has no serializer.
        val list = ContextFolder(2)(List::class, listOf(typeOf<String>())) as KSerializer<*>
        assertEquals("kotlin.collections.ArrayList", list.descriptor.serialName)
        assertEquals("kotlin.String", list.descriptor.getElementDescriptor(0).serialName)
        assertTrue((ContextFolder(3)(List::class, listOf(typeOf<String>())) as KSerializer<*>).descriptor.isNullable)
        assertNull(ContextFolder(3)(StringBuilder::class, listOf(typeOf<String>())))
        assertThrows(SerializationException::class.java) { ContextFolder(2)(List::class, listOf(typeOf<Any>())) }

        // Thunk kind 9 yields an open polymorphic descriptor with a String "type" element and a
        // "value" element named after the base class.
        val polymorphic = ThunkDispatcher(PolymorphicSerializer(Any::class), 9)() as SerialDescriptor
        assertEquals("kotlinx.serialization.Polymorphic<Any>", polymorphic.serialName)
        assertEquals(PolymorphicKind.OPEN, polymorphic.kind)
        assertEquals(listOf("type" to "kotlin.String", "value" to "kotlinx.serialization.Polymorphic<Any>"),
            (0..1).map { polymorphic.getElementName(it) to polymorphic.getElementDescriptor(it).serialName })

        // Kind 13 adds the triple's first, second and third elements to the builder.
        assertEquals(listOf("first: kotlin.Int", "second: kotlin.String", "third: kotlin.Boolean"), describe(buildClassSerialDescriptor("t") {
            LambdaDispatcher(TripleSerializer(Int.serializer(), String.serializer(), Boolean.serializer()) as TripleSerializerImpl<*, *, *>, 13)(this)
        } as SerialDescriptorImpl))
        val objectSerializer = ObjectSerializer("o", Unit, arrayOf<Annotation>(SerialName("z")))
        assertEquals(listOf(SerialName("z")), buildClassSerialDescriptor("o") { LambdaDispatcher(objectSerializer, 11)(this) }.annotations)
        assertEquals("k: kotlin.Int", LambdaDispatcher(Point.serializer().descriptor as PluginGeneratedSerialDescriptor, 12)(0))

        // Kind 11 is the descriptor's own hash: it covers the type parameters.
        val generic = buildClassSerialDescriptor("x", Int.serializer().descriptor) as SerialDescriptorImpl
        assertEquals(generic.hashCode(), ThunkDispatcher(generic, 11)())
        assertFalse(generic.hashCode() == ThunkDispatcher(buildClassSerialDescriptor("x"), 11)())
        assertEquals(String::class, ThunkDispatcher(arrayListOf(typeOf<String>()), 10)())
    }

    @Test
    fun collectionAndSourceLambdasCachesAndEnumMaps() {
        val collection = object : AbstractList<Any?>() {
            override val size = 1
            override fun get(index: Int) = 5
        }
        // Kind 0 renders items for a collection's string form: the collection itself becomes
        // "(this Collection)" and null becomes "null".
        assertEquals(listOf("(this Collection)", "5", "null"), listOf(collection, 5, null).map { LambdaDispatcher(collection, 0)(it) })
        val map = object : AbstractMap<Any?, Any?>() { override val entries = emptySet<Map.Entry<Any?, Any?>>() }
        assertEquals(listOf("(this Map)=(this Map)", "k=2"), mapOf(map to map, "k" to 2).entries.map { LambdaDispatcher(map, 1)(it) })
        val seen = LambdaDispatcher(Ref.BooleanRef(), 5)
        // The results true, false, true, true show that only the first null is rejected; the
        // BooleanRef remembers that one has been seen.
        assertEquals(listOf(true, false, true, true), listOf("x", null, null, "y").map { seen(it) })
        val groups = Regex("b(a)(x)?").find("cba")!!.groups
        // Kind 6 reads groups by index. Group 0 is the whole match "ba" at 1..2 and group 1 is "a"
        // at 2..2. The optional group 2 took no part in the match, so it gives null.
        assertEquals(listOf(MatchGroup("ba", 1..2), MatchGroup("a", 2..2), null), (0..2).map { LambdaDispatcher(groups, 6)(it) })
        val owner = com.ironsource.sdk.controller.v_2()
        // Kind 7 renders STAR as "*" and other projections as variance plus type; kind 8 over a
        // TypeReference renders STAR the same way.
        assertEquals(listOf("*", "in kotlin.Int"),
            listOf(KTypeProjection.STAR, KTypeProjection.contravariant(typeOf<Int>())).map { LambdaDispatcher(owner, 7)(it) })
        assertEquals("*", LambdaDispatcher(TypeReference(Int::class, emptyList(), false), 8)(KTypeProjection.STAR))

        assertEquals(listOf(1, 2), (ThunkDispatcher(arrayOf(1, 2), 0)() as Iterator<*>).asSequence().toList())
        assertSame(owner, ThunkDispatcher(owner, 7)())

        assertNull(KeyedState().lookup(StateKey()))
        val cache = AppHelper(24)
        assertNull(cache.getCachedValue(TypeDescriptor("t"), SchemaKey("k")))
        (cache.target as ConcurrentHashMap<Any, Map<Any?, Any?>>)[TypeDescriptor("t")] = mapOf(SchemaKey("k") to "v")
        // New TypeDescriptor and SchemaKey instances hit the entry stored under equal ones, so
        // both keys compare by value; a null inner key yields null.
        assertEquals("v", cache.getCachedValue(TypeDescriptor("t"), SchemaKey("k")))
        assertNull(cache.getCachedValue(TypeDescriptor("t"), null))

        // AppHelper builds an EnumMap for the RoundingMode key type from the TypeToken. EnumMap
        // checks key types, so a String key throws ClassCastException.
        val enumMap = AppHelper(object : TypeToken<EnumMap<RoundingMode, String>>() {}.type, 0).construct() as MutableMap<Any, String>
        enumMap[RoundingMode.UP] = "u"
        assertEquals(mapOf(RoundingMode.UP to "u"), enumMap)
        assertThrows(ClassCastException::class.java) { enumMap["x"] = "y" }
        // A raw EnumMap class or a wildcard key type gives no enum class to build with, so both
        // are refused with JsonIOException.
        assertEquals("Invalid EnumMap type: class java.util.EnumMap",
            assertThrows(JsonIOException::class.java) { AppHelper(EnumMap::class.java, 0).construct() }.message)
        assertThrows(JsonIOException::class.java) { AppHelper(object : TypeToken<EnumMap<*, String>>() {}.type, 0).construct() }
    }

    @Test
    fun adapterLookupOptionsNavigatorNamesAndFilters() {
        var made: Pair<Class<*>, m3.m_2>? = null
        // Records what createAdapter receives and returns itself, so the result's c can be checked
        // by identity.
        val adapters = object : NetworkUtils() {
            override fun createAdapter(type: Class<*>, annotations: m3.m_2) = this.also { made = type to annotations }
            override fun findAdapter(type: Class<*>) = m3.m_2(emptyList())
        }
        // Tag is in the filter set, so Tagged keeps its Tag annotation, and the holder passed to
        // createAdapter is the one in result.b.
        val result = adapters.buildResult(m3.g_2(Tagged::class.java), m3.y_2(), m3.b_2(setOf(Tag::class.java)))
        assertEquals(1, result.a)
        assertSame(adapters, result.c)
        assertEquals(Tagged::class.java, made!!.first)
        assertSame(result.b, made!!.second)
        assertEquals(listOf(Tag::class), result.b.a.map { it.annotationClass })

        val options = NetworkUtils.buildOptions { b = true; c = true; d = 7; e = true; a.d = true; a.f = 3 }
        // Fields left unset keep their defaults, which shows here as false in the fourth position
        // and -1 in the last.
        assertEquals(Q1.N_2(true, true, 7, false, true, 3, -1), options)

        assertEquals("dialog", getNavigatorName(Named::class.java))
        // After the lookup, the name is also found in Q1.Y_2.b under the class.
        assertEquals("dialog", Q1.Y_2.b[Named::class.java])
        for (type in listOf(Plain::class.java, Blank::class.java)) {
            assertEquals("No @Navigator.Name annotation found for ${type.simpleName}",
                assertThrows(IllegalArgumentException::class.java) { getNavigatorName(type) }.message)
        }

        val include = setOf(1, 2)
        val exclude = setOf(2, 3)
        // A value in include always passes. Otherwise it passes only if an exclude set exists and
        // lacks it, so with both sets 2 and 4 pass and 3 fails. With neither set, everything
        // fails.
        assertFalse(NetworkUtils.isAllowed(1, null, null))
        assertEquals(listOf(true, false), listOf(1, 3).map { NetworkUtils.isAllowed(it, include, null) })
        assertEquals(listOf(true, false), listOf(1, 3).map { NetworkUtils.isAllowed(it, null, exclude) })
        assertEquals(listOf(true, true, false, true), listOf(1, 2, 3, 4).map { NetworkUtils.isAllowed(it, include, exclude) })
        assertTrue(NetworkUtils.unsavableMessage(5).startsWith("5 cannot be saved using the current SaveableStateRegistry."))
    }
}
