// Stand-in for Lottie's Logger (invented name logger.DebugLog): counts trace points, keeps warnings.
package logger

import android.util.Log

object DebugLog {
    var traces = 0
        private set
    val warnings = ArrayList<String>()

    @JvmStatic
    fun trace() {
        traces++
    }

    @JvmStatic
    fun warn(message: String) {
        warnings.add(message)
        Log.w("LOTTIE", message)
    }
}
