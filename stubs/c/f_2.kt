// Stand-in for activity-compose's LocalOnBackPressedDispatcherOwner (shrunk c.f_2): a(composer) is its current value:
// the owner provided in `b`, else the first OnBackPressedDispatcherOwner along the host's context chain, else null.
package c

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner

object f_2 {
    @JvmField
    val b = R.b1_2<OnBackPressedDispatcherOwner?> { null }

    @JvmStatic
    fun a(composer: R.p): OnBackPressedDispatcherOwner? {
        (composer.k(b) as OnBackPressedDispatcherOwner?)?.let { return it }
        // Skips the view-tree owner lookup that activity-compose tries before it walks the context
        // chain.
        var context: Context? = composer.composition.context
        while (context != null) {
            if (context is OnBackPressedDispatcherOwner) return context
            context = (context as? ContextWrapper)?.baseContext
        }
        return null
    }
}
