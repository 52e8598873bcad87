// Stand-in for activity-compose's PredictiveBackHandlerCallback (shrunk c.j): a back callback that runs the handler `b`
// (a suspend (Flow<BackEventCompat>) -> Unit) on the scope `a`. A predictive gesture's events go into the flow the
// handler collects and the back press completes it; a cancelled gesture cancels the handler. A plain back press runs
// the handler with a flow that completes at once. The handler must collect its flow.
package c

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class j(enabled: Boolean) : OnBackPressedCallback(enabled) {
    @JvmField var a: CoroutineScope? = null
    @JvmField var b: Function2<*, *, *>? = null
    private var instance: Instance? = null
    private var active = false

    fun setIsEnabled(enabled: Boolean) {
        if (!enabled && !active && isEnabled) instance?.cancel()
        isEnabled = enabled
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        instance?.cancel()
        if (isEnabled) instance = Instance(true)
        active = true
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        instance?.channel?.trySend(backEvent)
    }

    override fun handleOnBackPressed() {
        instance?.let { if (!it.predictive) it.cancel().also { instance = null } }
        val current = instance ?: Instance(false).also { instance = it }
        current.channel.close()
        current.predictive = false
        active = false
    }

    override fun handleOnBackCancelled() {
        instance?.cancel()
        instance?.predictive = false
        active = false
    }

    private inner class Instance(@JvmField var predictive: Boolean) {
        val channel = Channel<BackEventCompat>(Channel.BUFFERED)

        @Suppress("UNCHECKED_CAST")
        val job = a!!.launch {
            if (isEnabled) {
                var completed = false
                (b as suspend (Flow<BackEventCompat>) -> Unit)(channel.consumeAsFlow().onCompletion { completed = true })
                check(completed) { "You must collect the progress flow" }
            }
        }

        fun cancel() {
            channel.cancel(CancellationException("onBack cancelled"))
            job.cancel()
        }
    }
}
