// Stand-in for Compose runtime's real-name API used by source-form composables: the same machinery as the compiled
// form (R.p), reached through the composer of the pass under way.
package androidx.compose.runtime

import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/**
 * Has no component1 or component2, so destructuring a state does not compile, unlike Compose.
 */
class MutableState<T>(internal val state: R.c0_2) {
    @Suppress("UNCHECKED_CAST")
    var value: T
        get() = state.value as T
        set(value) {
            state.value = value
        }
}

fun <T> mutableStateOf(value: T): MutableState<T> = MutableState(R.d_2.w(value, R.d0_2.e))

operator fun <T> MutableState<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

fun <T> remember(calculation: () -> T): T = R.p.current.remember(calculation = calculation)

fun <T> remember(key1: Any?, calculation: () -> T): T = R.p.current.remember(key1, calculation = calculation)

fun rememberCoroutineScope(): kotlinx.coroutines.CoroutineScope {
    val composer = R.p.current
    return composer.remember { R.y_2(R.K.f(kotlin.coroutines.EmptyCoroutineContext, composer)) }.a
}

/** What a DisposableEffect's effect runs in: onDispose gives the clean-up. */
object DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): R.DisposableEffectResult =
        R.DisposableEffectResult { onDisposeEffect() }
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> R.DisposableEffectResult) =
    R.K.a(key1, null, { scope: DisposableEffectScope -> scope.effect() }, R.p.current)
