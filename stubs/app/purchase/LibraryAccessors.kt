@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "ObjectPropertyName")
// Stand-in for the synthetic accessors that the shrinker folded, with the library lambdas, into
// LambdaDispatcher/ThunkDispatcher: the same names, read from kotlin-stdlib's and
// kotlinx-serialization's real objects (private fields by reflection).
package app.purchase

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import java.util.regex.Matcher

/**
 * getDeclaredField sees only fields declared on the object's own class, not inherited ones, and
 * throws NoSuchFieldException when no field has that name.
 */
private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The groups collection of a regex match (stdlib's anonymous `MatcherMatchResult.groups`). */
typealias `MatcherMatchResult$groups$1` = MatchGroupCollection
internal val MatchGroupCollection.`this$0`: MatchResult get() = field("this$0") as MatchResult
internal val MatchResult.matcher: Matcher get() = field("matcher") as Matcher

/** KClass.simpleName and KType.classifier under their shrunk names. */
internal fun KClass<*>.g(): String? = simpleName
internal fun KType.e(): KClassifier? = classifier

internal val PolymorphicSerializer<*>._annotations: List<Annotation> get() = field("_annotations") as List<Annotation>
internal val ObjectSerializer<*>.b: List<Annotation> get() = field("_annotations") as List<Annotation>
internal val TripleSerializer<*, *, *>.aSerializer: KSerializer<*> get() = field("aSerializer") as KSerializer<*>
internal val TripleSerializer<*, *, *>.bSerializer: KSerializer<*> get() = field("bSerializer") as KSerializer<*>
internal val TripleSerializer<*, *, *>.cSerializer: KSerializer<*> get() = field("cSerializer") as KSerializer<*>

/**
 * Builds a new array from the descriptor's getters on every read, so writing into it leaves the
 * descriptor unchanged.
 */
internal val SerialDescriptorImpl.elementNames: Array<String> get() = Array(elementsCount) { getElementName(it) }
internal val SerialDescriptorImpl.elementDescriptors: Array<SerialDescriptor> get() = Array(elementsCount) { getElementDescriptor(it) }
internal val SerialDescriptorImpl.typeParametersDescriptors: Array<SerialDescriptor>
    get() = field("typeParametersDescriptors") as Array<SerialDescriptor>

/** PluginGeneratedSerialDescriptor's element names (e) and element descriptor (i). */
internal val PluginGeneratedSerialDescriptor.e: Array<String> get() = Array(elementsCount) { getElementName(it) }
internal fun PluginGeneratedSerialDescriptor.i(index: Int): SerialDescriptor = getElementDescriptor(index)
