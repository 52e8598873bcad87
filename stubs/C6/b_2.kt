// Stand-in for ktor-io 2's ChunkBuffer.Pool holder (shrunk name C6.b_2): a is a pool of 4 KiB D6.b_2
// buffers over ktor's DefaultPool; m() borrows one.
package C6

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer

object b_2 {
    @JvmField
    val a = Pool()

    class Pool : DefaultPool<D6.b_2>(1000) {
        override fun produceInstance() = D6.b_2(ByteBuffer.allocate(4096))

        override fun clearInstance(instance: D6.b_2) = instance.apply { b = d; c = d; e = f }

        fun m(): D6.b_2 = borrow()
    }
}
