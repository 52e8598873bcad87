// Stand-in for the result of Popup's DisposableEffect that sets the position provider (shrunk a1.f_2): its onDispose is
// empty, nothing to undo.
package a1

class f_2 : R.DisposableEffectResult {
    override fun dispose() = Unit
}
