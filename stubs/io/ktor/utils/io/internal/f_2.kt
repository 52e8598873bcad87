// Stand-in for ktor-io 2's BufferObjectPool holder (shrunk name io.ktor.utils.io.internal.f_2): c is the buffer pool.
package io.ktor.utils.io.internal

object f_2 {
    @JvmField
    val c = C6.b_2.a
}
