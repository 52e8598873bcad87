// Stand-in for AndroidX's WindowInsetsCompat (invented name viewcompat.WindowInsetsState) over
// Android's WindowInsets: the getters read the system window insets.
package viewcompat

import android.view.View
import android.view.WindowInsets

class WindowInsetsState(private val insets: WindowInsets) {
    fun left() = insets.systemWindowInsetLeft
    fun top() = insets.systemWindowInsetTop
    fun right() = insets.systemWindowInsetRight
    fun bottom() = insets.systemWindowInsetBottom
    fun toPlatform(): WindowInsets = insets

    override fun equals(other: Any?) = other is WindowInsetsState && insets == other.insets
    override fun hashCode() = insets.hashCode()

    companion object {
        // The view is ignored, unlike AndroidX, which copies an attached view's root insets into
        // the result.
        fun fromPlatform(view: View?, insets: WindowInsets) = WindowInsetsState(insets)
    }
}
