// Stand-in for ViewCompat's static state (invented name viewcompat.ViewSupport): per-view tags.
package viewcompat

import android.view.View
import java.util.WeakHashMap

object ViewSupport {
    @JvmField val tags = WeakHashMap<View, Any?>()
}
