package app.flow

/**
 * Builds the block that runs a [PointerScopeBlock] for [block] through [v0.I_2.F0].
 */
fun FlowCollectLambda(
    block: Function1<*, *>
): suspend (v0.I_2) -> Unit = { scope ->
    scope.F0(PointerScopeBlock(block, null))
}
