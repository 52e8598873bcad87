// Stand-in for protobuf-lite's Schema interface (shrunk name D2_2).
package com.google.android.gms.internal.measurement

interface D2_2 {
    /** newInstance(). */
    fun zze(): Any?

    /** makeImmutable(message). */
    fun a(message: Any?)

    /** mergeFrom(message, data, position, limit, registers): a length-delimited message body. */
    fun h(message: Any?, data: ByteArray, position: Int, limit: Int, registers: O1_2)
}
