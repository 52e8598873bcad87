// Stand-in for Compose's AndroidView (shrunk androidx.compose.ui.viewinterop.a): the view is made once by the factory
// from the composition's context and attached to the activity's content view (as Compose's host view holds it), so
// posts to it run; `update` runs on every pass, and the node records the view. Leaving the composition detaches it.
package androidx.compose.ui.viewinterop

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object a {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Any, modifier: d0.q_2, update: Any, composer: R.p, changed: Int, defaults: Int) { // Any: callers pass kotlin.jvm.functions.Function1 classes
        val holder = composer.remember { Holder((factory as (Any?) -> View).invoke(composer.composition.context)) }
        val view = holder.view
        // A context that is not an Activity leaves the view detached, where Compose always hosts
        // it.
        if (view.parent == null) (composer.composition.context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)?.addView(view)
        (update as (Any?) -> Any?).invoke(view)
        composer.emit("AndroidView", modifier, { attrs["view"] = view.javaClass.simpleName; data = view })
    }

    private class Holder(val view: View) : R.RememberObserver {
        override fun onRemembered() = Unit

        override fun onForgotten() {
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
