// Stand-in for a merged lambda class of Material3 (shrunk C0.z0_2); `kind` picks the body. Kind 2: the exposed
// dropdown menu anchor's toggle: onExpandedChange (`second`) with the opposite of expanded (`third`); `first` is the
// anchor type the box captured alongside.
package C0

class z0_2(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        require(kind == 2) { "z0_2 kind $kind" }
        (second as (Any?) -> Any?).invoke(!(third as Boolean))
    }
}
