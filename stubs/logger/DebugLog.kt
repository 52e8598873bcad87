// Stand-in for Lottie's Logger (invented name logger.DebugLog): counts trace points, logs warnings.
package logger

import android.util.Log

object DebugLog {
    var traces = 0
        private set

    @JvmStatic
    fun trace() {
        traces++
    }

    @JvmStatic
    fun warn(message: String) {
        // Logs on every call, while Lottie's default logger writes each distinct warning only
        // once.
        Log.w("LOTTIE", message)
    }
}
