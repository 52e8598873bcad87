// Stand-in for AndroidX's OnApplyWindowInsetsListener (invented name viewcompat.InsetsListener).
package viewcompat

import android.view.View

interface InsetsListener {
    fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState
}
