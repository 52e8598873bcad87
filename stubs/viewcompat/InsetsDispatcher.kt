// Stand-in for ViewCompat.onApplyWindowInsets (invented name viewcompat.InsetsDispatcher): the view's
// own onApplyWindowInsets.
package viewcompat

import android.view.View
import android.view.WindowInsets

object InsetsDispatcher {
    @JvmStatic fun dispatchApply(view: View, insets: WindowInsets): WindowInsets = view.onApplyWindowInsets(insets)
}
