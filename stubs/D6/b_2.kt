// Stand-in for ktor-io 2's Buffer/ChunkBuffer (shrunk name D6.b_2; buffer.ReadableBuffer is the same class):
// memory a_4 with read position b, write position c, start gap d, limit e and capacity f.
package D6

import app.rewards.RewardHelpers
import java.nio.ByteBuffer

/**
 * Unlike ChunkBuffer, it keeps no reference count: j hands it back to the pool on the first call.
 */
class b_2(@JvmField val a_4: ByteBuffer) {
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = a_4.limit()
    @JvmField val f = a_4.limit()

    val memory: ByteBuffer get() = a_4
    val readPosition: Int get() = b
    val writePosition: Int get() = c

    /** commitWritten(count): the write position moves on by count, within the limit. */
    fun a(count: Int) {
        val next = c + count
        if (count < 0 || next > e) RewardHelpers.throwDiscardForWriting(count, e - c)
        c = next
    }

    /** discardExact(count): the read position moves on by count, within what was written. */
    fun discardExact(count: Int) {
        if (count == 0) return
        val next = b + count
        if (count < 0 || next > c) RewardHelpers.throwDiscardForReading(count, c - b)
        b = next
    }

    /** release(pool): hands the buffer back. */
    fun j(pool: C6.b_2.Pool) = pool.recycle(this)
}
