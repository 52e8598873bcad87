/*
 * Checks the array-based protobuf readers that a w2_2 schema uses to fill a message. They cover
 * varint and little-endian integers, length-prefixed bytes, packed ints, embedded messages, groups
 * and unknown fields. Each reader takes an array and an offset and returns the offset after what
 * it consumed. The tests read decoded values back from the O1_2 passed in.
 */
package app.rewards

import com.google.android.gms.internal.measurement.*
import com.google.android.gms.internal.measurement.w2_2.Kind.*
import org.junit.Assert.*
import org.junit.Test

class ProtobufReadersTest {
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    /**
     * Fails unless block throws l2_2 with text in its message; the message doubles as the
     * assertion's failure text.
     */
    private fun fails(text: String, block: () -> Unit) {
        val message = assertThrows(l2_2::class.java) { block() }.message!!
        assertTrue(message, message.contains(text))
    }

    @Test
    fun schemaParsesEveryFieldKindThroughTheArrayDecoders() {
        // inner has one INT32 field and serves as the schema for the embedded, group and
        // repeated-message fields 5, 6 and 9.
        val inner = w2_2(mapOf(1 to INT32))
        val schema = w2_2(
            mapOf(1 to INT32, 2 to INT64, 3 to FIXED64, 4 to BYTES, 5 to MESSAGE, 6 to GROUP, 7 to FIXED32, 8 to REPEATED_INT32,
                9 to REPEATED_MESSAGE),
            mapOf(5 to inner, 6 to inner, 9 to inner),
        )
        val data = bytes(
            0x08, 0xAC, 0x02, 0x10, 0x80, 0x80, 0x80, 0x80, 0x80, 0x01, 0x19, 0xFF, 0x01, 0, 0, 0, 0, 0, 0x80,
            0x22, 3, 'a'.code, 'b'.code, 'c'.code, 0x2A, 2, 0x08, 7, 0x33, 0x08, 5, 0x34, 0x3D, 0xFF, 0, 0, 0,
            0x40, 1, 0x40, 2, 0x42, 3, 3, 0xAC, 0x02, 0x4A, 2, 0x08, 1, 0x4A, 2, 0x08, 2, 0x50, 0x96, 0x01,
        )
        val message = schema.zze() as w2_2.Message
        val registers = O1_2()
        // zze supplies an empty message, and h fills it from the whole array.
        schema.h(message, data, 0, data.size, registers)

        // Nested messages come back immutable; value returns their field 1.
        fun value(m: Any?) = (m as w2_2.Message).also { assertTrue(it.immutable) }.fields[1]
        val f = message.fields
        assertEquals(300, f[1])
        assertEquals(1L shl 35, f[2])
        assertEquals(Long.MIN_VALUE + 511, f[3])
        assertEquals(T1_2.i(bytes(0x61, 0x62, 0x63), 0, 3), f[4])
        assertEquals(7, value(f[5]))
        assertEquals(5, value(f[6]))
        assertEquals(255, f[7])
        assertEquals(listOf(1, 2, 3, 300), f[8])
        assertEquals(listOf(1, 2), (f[9] as List<*>).map(::value))
        // The one field the schema lacks is kept with its tag and value among the unknown fields.
        assertEquals(listOf(0x50 to 150L), message.unknown.fields)
        // d is back at 0 after the nested reads; the later tests set it to 99 to hit the
        // too-many-levels error.
        assertEquals(0, registers.d)
    }

    @Test
    fun varintsAndLengthPrefixesAreBoundedAndChecked() {
        val r = O1_2()
        val minusOne = bytes(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01)
        assertEquals(1, AppUtils.readVarint32(bytes(0x7F), 0, r))
        assertEquals(127, r.a)
        // Ten bytes give -1 from both readers, and the 32-bit reader still consumes all ten.
        assertEquals(10, AppUtils.readVarint32(minusOne, 0, r))
        assertEquals(-1, r.a)
        assertEquals(10, AppUtils.readVarint64(minusOne, 0, r))
        assertEquals(-1L, r.b)
        assertEquals(-1, AppUtils.readIntLe(bytes(0xFF, 0xFF, 0xFF, 0xFF), 0))

        assertEquals(1, AppUtils.readBytesField(bytes(0), 0, r))
        // A zero length yields the shared T1_2.c after consuming one byte.
        assertSame(T1_2.c, r.c)
        // Negative lengths and lengths past the end are refused, and readPackedInts checks its
        // length the same way.
        fails("negative size") { AppUtils.readBytesField(bytes(0xFF, 0xFF, 0xFF, 0xFF, 0x0F), 0, r) }
        fails("ended unexpectedly") { AppUtils.readBytesField(bytes(3, 1, 2), 0, r) }
        fails("ended unexpectedly") { AppUtils.readPackedInts(bytes(2, 1, 0xAC, 0x02), 0, d2_2(), r) }

        val inner = w2_2(mapOf(1 to INT32))
        // The prefix is checked against the given limit, not the array's end.
        fails("ended unexpectedly") { AppUtils.readEmbeddedMessage(inner.zze(), inner, bytes(2, 0x08, 1), 0, 2, r) }
        fails("ended unexpectedly") { AppUtils.readEmbeddedMessage(inner.zze(), inner, bytes(0xFF, 0xFF, 0xFF, 0xFF, 0x0F), 0, 5, r) }
        r.d = 99
        // With d at 99, the next embedded or group read is one level too deep.
        fails("too many levels") { AppUtils.readEmbeddedMessage(inner.zze(), inner, bytes(0), 0, 1, r) }
        r.d = 99
        fails("too many levels") { AppUtils.readNestedMessage(inner.zze(), inner, bytes(0x0C), 0, 1, 0x0C, r) }
    }

    @Test
    fun unknownFieldsOfEveryWireTypeAndGroupDepth() {
        val set = F2_2()
        var r = O1_2()
        fun read(tag: Int, vararg b: Int) = AppUtils.readUnknownField(tag, bytes(*b), 0, b.size, set, r)
        assertEquals(1, read(0x08, 5))
        assertEquals(8, read(0x11, 1, 0, 0, 0, 0, 0, 0, 0))
        assertEquals(1, read(0x1A, 0))
        assertEquals(3, read(0x1A, 2, 7, 8))
        assertEquals(3, read(0x23, 0x08, 1, 0x24))
        assertEquals(4, read(0x2D, 0xFE, 0xFF, 0xFF, 0xFF))
        // Fields are stored in call order under their tags. The first two values come back as Long
        // and the last as an Int.
        val values = set.fields.map { it.second }
        assertEquals(listOf(0x08, 0x11, 0x1A, 0x1A, 0x23, 0x2D), set.fields.map { it.first })
        assertEquals(listOf(5L, 1L), values.take(2))
        assertSame(T1_2.c, values[2])
        assertEquals(T1_2.i(bytes(7, 8), 0, 2), values[3])
        // The group's own fields are collected in a nested F2_2.
        assertEquals(listOf(0x08 to 1L), (values[4] as F2_2).fields)
        assertEquals(-2, values[5])

        for (tag in listOf(0x02, 0x0C, 0x0E, 0x0F)) fails("invalid tag (zero)") { read(tag, 0) }
        fails("negative size") { read(0x1A, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F) }
        fails("ended unexpectedly") { read(0x1A, 3, 1) }
        // Dropping the closing byte from the earlier group read makes it fail to parse.
        fails("Failed to parse") { read(0x23, 0x08, 1) }

        // 99 nested groups are read; the 100th level is refused.
        assertEquals(197, read(0x0B, *IntArray(98) { 0x0B } + IntArray(99) { 0x0C }))
        // The depth counter is back at 0 after the deep read.
        assertEquals(0, r.d)
        r = O1_2()
        fails("too many levels") { read(0x0B, *IntArray(99) { 0x0B }) }
    }
}
