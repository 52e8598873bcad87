// Stand-in for protobuf-lite's ArrayDecoders.Registers (shrunk name O1_2): the decoders' out values.
package com.google.android.gms.internal.measurement

class O1_2 {
    @JvmField var a: Int = 0 // int result
    @JvmField var b: Long = 0 // long result
    @JvmField var c: Any? = null // object result (bytes, message)
    @JvmField var d: Int = 0 // recursion depth
}
