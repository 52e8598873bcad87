// Stand-in for Compose UI's Android composition locals: `b` is LocalContext; LocalLifecycleOwner is found by
// reflection through getLocalLifecycleOwner, as the lifecycle library does. The composition's host provides both.
package androidx.compose.ui.platform

val LocalLifecycleOwner = R.b1_2<androidx.lifecycle.LifecycleOwner> { error("CompositionLocal LocalLifecycleOwner not present") }

object AndroidCompositionLocals_androidKt {
    @JvmField
    val b = R.b1_2<android.content.Context> { error("CompositionLocal LocalContext not present") }

    @JvmStatic
    fun getLocalLifecycleOwner(): R.q0_2<androidx.lifecycle.LifecycleOwner> = LocalLifecycleOwner
}
