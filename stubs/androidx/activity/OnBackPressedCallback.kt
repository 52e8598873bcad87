// Stand-in for activity's OnBackPressedCallback (an AAR-only library): enabled or not, it is handed a back gesture's
// start, progress and cancel and the back press; remove() takes it out of the dispatcher it was added to.
package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

abstract class OnBackPressedCallback(enabled: Boolean) {
    open var isEnabled = enabled

    internal val cancellables = CopyOnWriteArrayList<() -> Unit>()

    open fun handleOnBackStarted(backEvent: BackEventCompat) = Unit

    open fun handleOnBackProgressed(backEvent: BackEventCompat) = Unit

    abstract fun handleOnBackPressed()

    open fun handleOnBackCancelled() = Unit

    fun remove() {
        cancellables.forEach { it() }
        cancellables.clear()
    }
}
