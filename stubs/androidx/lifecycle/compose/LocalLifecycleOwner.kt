// Stand-in for lifecycle-runtime-compose's LocalLifecycleOwner: the app's own copy of its lookup
// (app.lifecycle.locals.lifecycleOwnerLocal) is the local.
package androidx.lifecycle.compose

@Suppress("UNCHECKED_CAST")
val LocalLifecycleOwner: R.q0_2<androidx.lifecycle.LifecycleOwner>
    get() = app.lifecycle.locals.lifecycleOwnerLocal as R.q0_2<androidx.lifecycle.LifecycleOwner>
