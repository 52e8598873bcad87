// Stand-in for ktor-io 2's Memory.slice (shrunk name W5.d_2): o is helpers.sliceBuffer.
package W5

import java.nio.ByteBuffer

object d_2 {
    @JvmStatic
    fun o(memory: ByteBuffer, offset: Int, length: Int): ByteBuffer = helpers.sliceBuffer(memory, offset, length)
}
