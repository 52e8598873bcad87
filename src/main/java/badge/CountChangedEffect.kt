/*
 * Gives haptic feedback as a suspend effect. It is skipped for VIP users and on devices without a
 * vibrator service.
 */
package badge

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope

/** Runs at each whole step of the badge's count animation: a short tick of the vibrator, for users who are not VIP. */
class CountChangedEffect(private val isVip: Boolean, private val context: Context, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    @Suppress("DEPRECATION")
    override suspend fun invoke(scope: CoroutineScope) {
        if (isVip) return
        // getSystemService returns null when no vibrator is available, and the effect then ends
        // quietly.
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        // API 26 and later get a 10 ms VibrationEffect at default amplitude; older versions use
        // the deprecated 10 ms call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE)) else vibrator.vibrate(10)
    }
}
