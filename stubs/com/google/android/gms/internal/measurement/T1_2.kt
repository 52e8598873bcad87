// Stand-in for protobuf-lite's ByteString (shrunk name T1_2): an immutable copy of bytes.
package com.google.android.gms.internal.measurement

class T1_2 private constructor(private val bytes: ByteArray) {
    override fun equals(other: Any?) = other is T1_2 && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode()
    override fun toString() = "T1_2(size=${bytes.size})"

    companion object {
        @JvmField val c = T1_2(ByteArray(0)) // EMPTY

        /** copyFrom(bytes, offset, size). */
        fun i(data: ByteArray, offset: Int, length: Int) = T1_2(data.copyOfRange(offset, offset + length))
    }
}
