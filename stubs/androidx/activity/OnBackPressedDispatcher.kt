// Stand-in for activity's OnBackPressedDispatcher (an AAR-only library): the newest enabled callback handles a back
// press, or a predictive back gesture from its start to its end; with none enabled, `fallback` runs (the activity's own
// back handling). A callback added with a lifecycle owner takes part only while the owner is started, and is removed
// when the owner is destroyed.
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Nothing is registered with the platform's OnBackInvokedDispatcher, which AndroidX's dispatcher
 * does once given one through setOnBackInvokedDispatcher.
 */
class OnBackPressedDispatcher(private val fallback: Runnable? = null) {
    private val callbacks = ArrayList<OnBackPressedCallback>()
    private var inProgress: OnBackPressedCallback? = null

    fun addCallback(owner: androidx.lifecycle.LifecycleOwner, callback: OnBackPressedCallback) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> if (callback !in callbacks) callbacks.add(callback)
                Lifecycle.Event.ON_STOP -> drop(callback)
                Lifecycle.Event.ON_DESTROY -> callback.remove()
                else -> Unit
            }
        }
        callback.cancellables.add {
            lifecycle.removeObserver(observer)
            drop(callback)
        }
        lifecycle.addObserver(observer)
    }

    fun onBackPressed() {
        val callback = inProgress ?: top()
        inProgress = null
        if (callback != null) callback.handleOnBackPressed() else fallback?.run()
    }

    fun dispatchOnBackStarted(backEvent: BackEventCompat) {
        inProgress?.handleOnBackCancelled()
        inProgress = top()
        inProgress?.handleOnBackStarted(backEvent)
    }

    fun dispatchOnBackProgressed(backEvent: BackEventCompat) {
        (inProgress ?: top())?.handleOnBackProgressed(backEvent)
    }

    fun dispatchOnBackCancelled() {
        val callback = inProgress ?: top()
        inProgress = null
        callback?.handleOnBackCancelled()
    }

    private fun top(): OnBackPressedCallback? = callbacks.lastOrNull { it.isEnabled }

    private fun drop(callback: OnBackPressedCallback) {
        callbacks.remove(callback)
        if (inProgress === callback) {
            inProgress = null
            callback.handleOnBackCancelled()
        }
    }
}
