// Stand-in for protobuf-lite's MessageSchema (shrunk name w2_2). A message is a w2_2.Message: known
// fields by number, the rest in its F2_2 unknown-field set. Parsing goes through the array decoders
// that the shrinker merged into app.rewards.AppUtils.
package com.google.android.gms.internal.measurement

import app.rewards.AppUtils

class w2_2(private val kinds: Map<Int, Kind>, private val nested: Map<Int, D2_2> = emptyMap()) : D2_2 {
    enum class Kind(val wireType: Int) { INT32(0), INT64(0), FIXED64(1), BYTES(2), MESSAGE(2), GROUP(3), FIXED32(5), REPEATED_INT32(0), REPEATED_MESSAGE(2) }

    class Message {
        val fields = LinkedHashMap<Int, Any?>()
        val unknown: F2_2 = F2_2.b()
        var immutable = false
            internal set

        internal fun put(number: Int, value: Any?) {
            check(!immutable) { "Message is immutable" }
            fields[number] = value
        }
    }

    override fun zze(): Any? = Message()

    /**
     * Only sets the flag on this message; protobuf's makeImmutable also freezes its repeated lists
     * and unknown-field set, so those stay writable here.
     */
    override fun a(message: Any?) {
        (message as Message).immutable = true
    }

    override fun h(message: Any?, data: ByteArray, position: Int, limit: Int, registers: O1_2) {
        s(message, data, position, limit, 0, registers)
    }

    /** parseMessage: reads fields up to limit, or up to endGroup when it is not 0; returns the position after. */
    fun s(message: Any?, data: ByteArray, position: Int, limit: Int, endGroup: Int, registers: O1_2): Int {
        val m = message as Message
        var pos = position
        var tag = 0
        while (pos < limit) {
            pos = AppUtils.readVarint32(data, pos, registers)
            tag = registers.a
            if (endGroup != 0 && tag == endGroup) break
            val number = tag ushr 3
            val kind = kinds[number]
            val wire = tag and 7
            val packed = kind == Kind.REPEATED_INT32 && wire == 2
            if (kind == null || (kind.wireType != wire && !packed)) {
                pos = AppUtils.readUnknownField(tag, data, pos, limit, m.unknown, registers)
                continue
            }
            @Suppress("UNCHECKED_CAST")
            fun list(make: () -> i2_2) = (m.fields[number] ?: make().also { m.put(number, it) }) as i2_2
            when (kind) {
                Kind.INT32 -> { pos = AppUtils.readVarint32(data, pos, registers); m.put(number, registers.a) }
                Kind.INT64 -> { pos = AppUtils.readVarint64(data, pos, registers); m.put(number, registers.b) }
                Kind.FIXED64 -> { m.put(number, AppUtils.readLongLe(data, pos)); pos += 8 }
                Kind.FIXED32 -> { m.put(number, AppUtils.readIntLe(data, pos)); pos += 4 }
                Kind.BYTES -> { pos = AppUtils.readBytesField(data, pos, registers); m.put(number, registers.c) }
                // Each occurrence stores a new child, so a second occurrence of the field replaces
                // the first (the GROUP branch does the same); protobuf merges it into the message
                // already set.
                Kind.MESSAGE -> {
                    val schema = nested.getValue(number)
                    val child = schema.zze()
                    pos = AppUtils.readEmbeddedMessage(child, schema, data, pos, limit, registers)
                    schema.a(child)
                    m.put(number, child)
                }
                Kind.GROUP -> {
                    pos = AppUtils.readMessageField(nested.getValue(number), data, pos, limit, (tag and 7.inv()) or 4, registers)
                    m.put(number, registers.c)
                }
                Kind.REPEATED_INT32 -> pos = if (packed) AppUtils.readPackedInts(data, pos, list(::d2_2), registers)
                    else AppUtils.readRepeatedVarint32(tag, data, pos, limit, list(::d2_2), registers)
                Kind.REPEATED_MESSAGE ->
                    pos = AppUtils.readRepeatedMessage(nested.getValue(number), tag, data, pos, limit, list(::i2_2), registers)
            }
        }
        if (if (endGroup == 0) pos != limit else pos > limit || tag != endGroup) {
            throw l2_2("Failed to parse the message.", 0)
        }
        return pos
    }
}
