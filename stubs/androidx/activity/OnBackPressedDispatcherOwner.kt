// Stand-in for activity's OnBackPressedDispatcherOwner (an AAR-only library): what holds the back dispatcher (the
// activity).
package androidx.activity

/**
 * Unlike AndroidX, this interface does not extend LifecycleOwner.
 */
interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
