// Stand-in for Compose's DisposableEffectImpl (shrunk R.G_2): runs the effect when remembered, disposes its result
// when forgotten.
package R

class G_2(private val effect: Function1<*, *>) : RememberObserver {
    private var result: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        result = (effect as (Any?) -> Any?).invoke(androidx.compose.runtime.DisposableEffectScope)
    }

    override fun onForgotten() {
        (result as? DisposableEffectResult)?.dispose()
        result = null
    }
}
