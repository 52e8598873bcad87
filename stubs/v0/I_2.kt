// Stand-in for Compose's PointerInputScope (shrunk v0.I_2): `F0` is awaitPointerEventScope: the block reads the node's
// events from the moment it starts until it returns.
package v0

class I_2 internal constructor(private val node: C_2.Node) {
    suspend fun <T> F0(block: suspend G_2.() -> T): T {
        val scope = G_2(node)
        node.readers.add(scope)
        try {
            return block(scope)
        } finally {
            node.readers.remove(scope)
            scope.events.close()
        }
    }
}
