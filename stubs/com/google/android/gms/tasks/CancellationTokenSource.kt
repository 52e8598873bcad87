// Stand-in for Play services' CancellationTokenSource: a cancellation flag that callers set.
package com.google.android.gms.tasks

/**
 * Has no token or callbacks; Play services' source hands out a CancellationToken through
 * getToken().
 */
class CancellationTokenSource {
    @Volatile var isCancellationRequested = false
        private set

    fun cancel() { isCancellationRequested = true }
}
