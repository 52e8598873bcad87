// Stand-in for ktor-io 2's Memory.copyTo (shrunk name A6.b_2): copies length bytes from source at
// sourceOffset into destination at destinationOffset, through helpers.copyBufferTo.
package A6

import java.nio.ByteBuffer

object b_2 {
    @JvmStatic
    fun a(source: ByteBuffer, destination: ByteBuffer, sourceOffset: Int, length: Int, destinationOffset: Int) {
        val target = destination.duplicate()
        target.limit(destinationOffset + length)
        target.position(destinationOffset)
        helpers.copyBufferTo(source, target, sourceOffset)
    }
}
