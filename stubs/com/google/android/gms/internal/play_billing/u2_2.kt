package com.google.android.gms.internal.play_billing

import java.util.concurrent.CountDownLatch

// Stand-in for Play Billing's bundled AbstractResolvableFuture (shrunk u2_2): f.A sets its value once (compare and
// set), c marks it done and wakes get().
class u2_2 {
    @Volatile @JvmField var value: Any? = null
    private val done = CountDownLatch(1)
    val isDone get() = done.count == 0L
    /**
     * Returns value as it is; the library's get() throws on a stored failure or cancellation.
     */
    fun get(): Any? {
        done.await()
        return value
    }

    object Atomic {
        fun A(future: u2_2, expect: Any?, update: Any?): Boolean =
            synchronized(future) { (future.value === expect).also { if (it) future.value = update } }
    }

    companion object {
        @JvmField val f = Atomic
        fun c(future: u2_2) = future.done.countDown()
    }
}
