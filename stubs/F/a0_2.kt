// Stand-in for a merged lambda class of Compose's text selection (shrunk F.a0_2); `kind` picks the body. Kind 1: touch
// selection's drag step: the change's position change goes to the observer's onDrag, and the change is consumed.
package F

class a0_2(private val observer: Any?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        require(kind == 1) { "a0_2 kind $kind" }
        val change = p1 as v0.v_2
        (observer as f0_2).onDrag(j0.c_2.g(change.c, change.g))
        change.a()
    }
}
