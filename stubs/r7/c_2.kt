// Stand-in for kotlinx-serialization's Json (shrunk name r7.c_2; d is Json.Default): c = parseToJsonElement.
package r7

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class c_2(private val json: Json) {
    fun c(string: String): JsonElement = json.parseToJsonElement(string)

    companion object {
        @JvmField
        val d = c_2(Json)
    }
}
