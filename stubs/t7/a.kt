// Stand-in for kotlinx-serialization's EmptySerializersModule (shrunk t7.a.a): the real module.
package t7

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object a {
    @JvmField
    val a: SerializersModule = EmptySerializersModule()
}
