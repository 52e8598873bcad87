// Stand-in for rememberSaveable's SideEffect (shrunk a0.a): brings the holder up to date with this pass's saver,
// registry, key, value and inputs.
package a0

class a(
    private val holder: b_2, private val saver: P3.j, private val registry: j?, private val key: String,
    private val value: Any?, private val inputs: Array<Any?>,
) : () -> Unit {
    override fun invoke() = holder.a(saver, registry, key, value, inputs)
}
