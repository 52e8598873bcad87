// Stand-in for Play services' Task: a one-shot result; completion listeners run on the main looper unless an executor is given, as the library does.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class Task<T> internal constructor() {
    private var done = false
    private var value: T? = null
    private val listeners = ArrayList<Pair<Executor, OnCompleteListener<T>>>()

    @get:Synchronized var exception: Exception? = null
        private set
    @get:Synchronized var isCanceled = false
        private set
    val isComplete: Boolean @Synchronized get() = done
    val isSuccessful: Boolean @Synchronized get() = done && !isCanceled && exception == null

    @Suppress("UNCHECKED_CAST")
    val result: T
        @Synchronized get() {
            check(done) { "Task is not yet complete" }
            if (isCanceled) throw java.util.concurrent.CancellationException("Task is already canceled.")
            // Wraps the failure in a plain RuntimeException; Play services throws
            // RuntimeExecutionException, so code catching that type misses it here.
            exception?.let { throw RuntimeException(it) }
            return value as T
        }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = addOnCompleteListener(MAIN, listener)

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> {
        val now = synchronized(this) { if (!done) listeners += executor to listener; done }
        if (now) executor.execute { listener.onComplete(this) }
        return this
    }

    internal fun complete(result: T?, error: Exception?, cancel: Boolean): Boolean {
        val toRun = synchronized(this) {
            if (done) return false
            done = true; value = result; exception = error; isCanceled = cancel
            listeners.toList().also { listeners.clear() }
        }
        toRun.forEach { (executor, listener) -> executor.execute { listener.onComplete(this) } }
        return true
    }

    private companion object {
        val MAIN = Executor { Handler(Looper.getMainLooper()).post(it) }
    }
}
