// Stand-in for a pointer-event loop folded into the app (app.flow.PointerScopeBlock): inside awaitPointerEventScope it
// hands every event of the node to `block`, for as long as the handler runs. The second argument is the compiled
// lambda's continuation slot.
package app.flow

import v0.G_2

class PointerScopeBlock(private val block: Function1<*, *>, continuation: Any?) : suspend (G_2) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: G_2) {
        while (true) (block as (Any?) -> Any?).invoke(scope.b(v0.j.Main))
    }
}
