// Stand-in for Kotlin's SequencesKt (shrunk g8.b_2): P(block) is iterator(block), served.
package g8

object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun P(block: Function2<*, *, *>): Iterator<Any?> = iterator(block as suspend SequenceScope<Any?>.() -> Unit)
}
