// Stand-in for the DisposableEffect results (shrunk R1.v_2) of effects whose onDispose is empty (NavHost binding its
// controller to the lifecycle owner: kind 0; Transition's frame loop: kind 1): disposing them has nothing to undo.
package R1

class v_2(private val kind: Int) : R.DisposableEffectResult {
    override fun dispose() = Unit
}
