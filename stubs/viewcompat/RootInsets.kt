// Stand-in for ViewCompat.getRootWindowInsets (invented name viewcompat.RootInsets): null while the
// view is not attached.
package viewcompat

import android.view.View

object RootInsets {
    @JvmStatic fun read(view: View): WindowInsetsState? = view.rootWindowInsets?.let { WindowInsetsState(it) }
}
