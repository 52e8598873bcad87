@file:Suppress("UNCHECKED_CAST")
// Stand-in for kotlinx-serialization's builtins (shrunk n7.a): a = KSerializer.nullable.
package n7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

object a {
    @JvmStatic
    fun a(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
