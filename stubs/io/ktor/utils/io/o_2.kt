// Stand-in for ktor-io 2's ByteBufferChannel (shrunk name io.ktor.utils.io.o_2): a read and write channel
// handing on to ktor 3's ByteChannel; b is autoFlush. The members take and fill D6.b_2 buffers.
@file:OptIn(InternalAPI::class)

package io.ktor.utils.io

class o_2 private constructor(@JvmField val b: Boolean, private val channel: ByteChannel) :
    ByteReadChannel by channel, ByteWriteChannel by channel {
    /** (autoFlush, pool, reservedSize): ktor 3's channel keeps its own segments, so pool and reserve are not needed. */
    @Suppress("UNUSED_PARAMETER")
    constructor(autoFlush: Boolean, pool: Any?, reservedSize: Int) : this(autoFlush, ByteChannel(autoFlush))

    override val closedCause: Throwable? get() = channel.closedCause

    override fun cancel(cause: Throwable?) = channel.cancel(cause)

    /** writeFully(src, 0, length). */
    suspend fun Q(src: ByteArray, length: Int) = writeFully(src, 0, length)

    /** close(cause): flushes and closes, or fails the channel with cause; false when it was closed already. */
    fun i(cause: Throwable?): Boolean {
        if (isClosedForWrite) return false
        if (cause == null) channel.close() else channel.cancel(cause)
        return true
    }

    /** copyDirect: copies up to limit bytes from [from] into this channel. */
    suspend fun j(from: o_2, limit: Long): Long = from.copyTo(this, limit)

    /** readAvailable: fills the buffer's room [c, e); -1 once the channel is closed and drained. */
    suspend fun u(dst: D6.b_2): Int {
        val room = dst.a_4.duplicate()
        room.limit(dst.e)
        room.position(dst.c)
        val count = readAvailable(room)
        if (count > 0) dst.c += count
        return count
    }

    /** writeAsMuchAsPossible: takes the buffer's unread bytes [b, c) without suspending. */
    fun P(src: D6.b_2) {
        val bytes = src.a_4.duplicate()
        bytes.limit(src.c)
        bytes.position(src.b)
        writeAvailable(bytes)
        src.b = bytes.position()
        if (b) channel.flushWriteBuffer()
    }

    /** writeFullySuspend: writes what P left unwritten. */
    suspend fun R(src: D6.b_2) {
        val bytes = src.a_4.duplicate()
        bytes.limit(src.c)
        bytes.position(src.b)
        writeFully(bytes)
        src.b = src.c
    }

    /** availableForRead. */
    fun n(): Int = availableForRead

    /** flush (flushImpl(minWriteSize)). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun m(minWriteSize: Int) = flush()

    /** isClosedForRead. */
    fun p(): Boolean = isClosedForRead

    /** readRemaining(limit): up to limit bytes, waiting for the writer to close. */
    suspend fun y(limit: Long): kotlinx.io.Source = readRemaining(limit)
}
