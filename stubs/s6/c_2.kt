// Stand-in for ktor's converter-deserializing flow (shrunk name s6.c_2): maps each ktor ContentConverter
// to its deserialize(charset, typeInfo, body) result.
package s6

import io.ktor.serialization.ContentConverter
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class c_2(
    converters: Flow<Any?>,
    charset: Charset,
    typeInfo: z6.a,
    body: io.ktor.utils.io.ByteReadChannel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> by converters.map({ (it as ContentConverter).deserialize(charset, typeInfo.b(), body) })
