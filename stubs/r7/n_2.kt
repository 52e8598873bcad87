// Stand-in for kotlinx-serialization's JsonElementKt (shrunk name r7.n_2): a = the wrong-type error,
// b = booleanOrNull, d = jsonPrimitive, served.
package r7

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

object n_2 {
    @JvmStatic
    fun a(element: JsonElement, type: String): Nothing =
        throw IllegalArgumentException("Element ${element::class} is not a $type")

    @JvmStatic
    fun b(primitive: JsonPrimitive): Boolean? = primitive.booleanOrNull

    @JvmStatic
    fun d(element: JsonElement): JsonPrimitive = element as? JsonPrimitive ?: a(element, "JsonPrimitive")
}
