// Stand-in for Play services' Tasks: already-completed tasks.
package com.google.android.gms.tasks

object Tasks {
    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = TaskCompletionSource<T>().apply { setException(e) }.task
}
