// Stand-in for Compose's RememberObserver and DisposableEffectResult: values stored in the composer that learn when
// they enter and leave the composition.
package R

/**
 * Compose's RememberObserver also has onAbandoned, which this stub lacks.
 */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}

fun interface DisposableEffectResult {
    fun dispose()
}
