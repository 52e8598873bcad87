// Stand-in for ktor-io 2's packet readers (shrunk name C6.l_2): a = readBytes, b = readText, over kotlinx-io.
package C6

import java.nio.charset.Charset
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString

object l_2 {
    @JvmStatic
    fun a(packet: Source): ByteArray = packet.readByteArray()

    @JvmStatic
    fun b(packet: Source, charset: Charset): String = packet.readString(charset)
}
