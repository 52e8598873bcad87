// Stand-in for Compose's AndroidView (shrunk androidx.compose.ui.viewinterop.a): the view is made once by the factory
// from the composition's context, `update` runs on every pass, and the node records the view.
package androidx.compose.ui.viewinterop

object a {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(factory: Function1<*, *>, modifier: d0.q_2, update: Function1<*, *>, composer: R.p, changed: Int, defaults: Int) {
        val view = composer.remember { (factory as (Any?) -> android.view.View).invoke(composer.composition.context) }
        (update as (Any?) -> Any?).invoke(view)
        composer.emit("AndroidView", modifier, { attrs["view"] = view.javaClass.simpleName; data = view })
    }
}
