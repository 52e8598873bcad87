/*
 * Tests helpers that move bytes: channel-to-channel copies with and without a limit, and
 * response-body conversion through Ktor content converters. Also covers writeBuffer and readFully
 * over a D6.b_2 and the branches of computeSliceEnd. closed() fills an o_2 and finishes it up
 * front, so copies reach its end. drain() closes a destination before reading it back in full.
 */
package app.rewards

import app.rewards.AppUtils.writeBuffer
import app.settings.SettingsUi
import helpers.computeSliceEnd
import io.ktor.http.*
import io.ktor.http.content.OutgoingContent
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.*
import java.io.EOFException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import kotlin.reflect.*
import kotlinx.coroutines.*
import kotlinx.io.*
import org.junit.Assert.*
import org.junit.Test

class BuffersAndChannelsTest {
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    /**
     * Fills the channel and finishes it before returning, so copies and reads from it end at its
     * last byte.
     */
    private fun closed(data: ByteArray) = o_2(false, null, 8).also { runBlocking { it.Q(data, data.size); it.i(null) } }

    private suspend fun drain(channel: o_2): ByteArray {
        // Closing first lets readRemainingBytes return instead of waiting for more writes.
        with(SettingsUi) { channel.close() }
        return RewardHelpers.readRemainingBytes(channel).readByteArray()
    }

    @Test
    fun copiesBetweenChannelsUpToTheLimit() = runBlocking {
        val data = ByteArray(10000) { (it * 7).toByte() }
        val direct = o_2(false, null, 8)
        // All 10000 bytes copy when there is no limit. A 6000 limit stops the copy at 6000, and a
        // 3-byte source under that limit copies 3.
        assertEquals(10000L, AppUtils.copyChannelTo(closed(data), direct))
        assertArrayEquals(data, drain(direct))

        val limited = o_2(false, null, 8)
        assertEquals(6000L, AppUtils.copyChannelSuspend(closed(data), limited, 6000))
        assertArrayEquals(data.copyOf(6000), drain(limited))
        val short = o_2(true, null, 8)
        assertEquals(3L, AppUtils.copyChannelSuspend(closed(bytes(1, 2, 3)), short, 6000))
        assertArrayEquals(bytes(1, 2, 3), drain(short))

        // Copying a channel into itself is refused.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { AppUtils.copyChannelTo(direct, direct) } }
        // A copy cancelled while it waits for bytes closes the destination with the cause.
        val target = o_2(false, null, 8)
        val copy = launch { AppUtils.copyChannelSuspend(o_2(false, null, 8), target, 10) }
        // yield lets the launched copy start and suspend on its empty source before it is
        // cancelled.
        yield()
        copy.cancelAndJoin()
        assertTrue(target.isClosedForWrite && target.closedCause != null)
    }

    @Test
    fun convertResponseBodyTriesConvertersThenFallsBack() = runBlocking {
        val text = object : ContentConverter {
            override suspend fun serialize(contentType: ContentType, charset: Charset, typeInfo: TypeInfo, value: Any?): OutgoingContent? = null
            override suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? =
                content.readRemaining().readString(charset)
        }
        val type = z6.a(String::class, z6.a.Type(typeOf<String>()))
        val latin1 = Charsets.ISO_8859_1
        // The converter reads the whole body in the given charset, so under ISO-8859-1 the second
        // byte becomes é.
        assertEquals("hé", AppUtils.convertResponseBody(arrayListOf(text), closed(bytes(0x68, 0xE9)), type, latin1))

        val open = o_2(false, null, 8)
        // With no converters, an open body is returned unchanged and an empty closed body for a
        // nullable type yields r6.b_2.a. For a non-null type the call fails with C6.j.
        assertSame(open, AppUtils.convertResponseBody(arrayListOf<Any>(), open, type, latin1))
        val nullable = z6.a(String::class, z6.a.Type(typeOf<String?>()))
        assertSame(r6.b_2.a, AppUtils.convertResponseBody(arrayListOf<Any>(), closed(bytes()), nullable, latin1))
        val error = runCatching { AppUtils.convertResponseBody(arrayListOf<Any>(), closed(bytes()), type, latin1) }.exceptionOrNull()
        assertTrue(error is C6.j && error.message!!.startsWith("No suitable converter found for TypeInfo"))
    }

    @Test
    fun buffersWriteReadAndRefuseOverruns() {
        val buffer = D6.b_2(ByteBuffer.allocate(6)).apply { c = 1 }
        // Heap source whose bytes start at array offset 1 + position 1: only 2, 3 remain.
        val heap = ByteBuffer.wrap(bytes(9, 1, 2, 3)).apply { position(1) }.slice().apply { position(1) }
        // Only the remaining bytes are copied, and heap's position moves past them.
        buffer.writeBuffer(heap)
        assertEquals(3, heap.position())
        // A direct source and a read-only one, which exposes no array, are accepted too. With c
        // starting at 1, the writes fill indexes 1 to 5 and c ends at 6.
        buffer.writeBuffer(ByteBuffer.allocateDirect(2).put(4).put(5).flip() as ByteBuffer)
        buffer.writeBuffer(ByteBuffer.wrap(bytes(6)).asReadOnlyBuffer())
        assertArrayEquals(bytes(0, 2, 3, 4, 5, 6), buffer.a_4.array())
        assertEquals(6, buffer.c)
        val full = ByteBuffer.wrap(bytes(7))
        // A full buffer refuses the write, names both sizes in the message, and leaves the source
        // position unchanged.
        val overrun = assertThrows(C6.j::class.java) { buffer.writeBuffer(full) }
        assertEquals("Not enough free space to write buffer content of 1 bytes, available 0 bytes.", overrun.message)
        assertEquals(0, full.position())

        buffer.b = 1
        val heapDest = ByteBuffer.allocate(5).apply { position(1) }
        // Reading 3 bytes into heapDest at position 1 copies buffer indexes 1 to 3. heapDest moves
        // to position 4 with its limit kept at 5, and b goes from 1 to 4.
        with(SettingsUi) { buffer.readFully(heapDest, 3) }
        assertArrayEquals(bytes(0, 2, 3, 4, 0), heapDest.array())
        assertEquals(4, heapDest.position())
        assertEquals(5, heapDest.limit())
        assertEquals(4, buffer.b)
        // Only 2 bytes remain, so asking for 3 throws and leaves b unchanged.
        val eof = assertThrows(EOFException::class.java) { with(SettingsUi) { buffer.readFully(heapDest, 3) } }
        assertEquals("Not enough bytes to read a buffer content of size 3.", eof.message)
        assertEquals(4, buffer.b)
        val directDest = ByteBuffer.allocateDirect(2)
        with(SettingsUi) { buffer.readFully(directDest, 2) }
        assertEquals(listOf<Byte>(5, 6), listOf(directDest.get(0), directDest.get(1)))
        assertEquals(6, buffer.b)

        // Both discards fail on the exhausted buffer; one message names reading and the other
        // writing.
        assertEquals("Unable to discard 1 bytes: only 0 available for reading",
            assertThrows(EOFException::class.java) { buffer.discardExact(1) }.message)
        assertEquals("Unable to discard 1 bytes: only 0 available for writing",
            assertThrows(EOFException::class.java) { buffer.a(1) }.message)
    }

    @Test
    fun computeSliceEndBranches() {
        // The first list fixes the four results with the flag false, the second the four with it
        // true.
        assertEquals(listOf(3, 1, 0, -2), listOf(computeSliceEnd(5, 2, 10, false), computeSliceEnd(1, 2, 10, false),
            computeSliceEnd(1, 5, 6, false), computeSliceEnd(1, 5, 3, false)))
        assertEquals(listOf(3, 7, 1, 0), listOf(computeSliceEnd(3, 2, 10, true), computeSliceEnd(9, 2, 10, true),
            computeSliceEnd(1, 5, 6, true), computeSliceEnd(1, 5, 5, true)))
    }
}
