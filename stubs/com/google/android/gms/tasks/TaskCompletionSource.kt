// Stand-in for Play services' TaskCompletionSource: the producer side of a Task.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    val task = Task<T>()

    /**
     * On reuse this throws a plain IllegalStateException; Play services throws its
     * DuplicateTaskCompletionException subclass.
     */
    fun setResult(result: T) = check(task.complete(result, null, false)) { "Task is already complete" }
    fun setException(e: Exception) = check(task.complete(null, e, false)) { "Task is already complete" }
    fun trySetResult(result: T): Boolean = task.complete(result, null, false)
    fun trySetException(e: Exception): Boolean = task.complete(null, e, false)
}
