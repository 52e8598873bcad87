// Stand-in for Play Integrity's default verdict opt-outs (shrunk b5.k_2.g): none.
package b5

object k_2 {
    @JvmField val g: Set<Int>? = emptySet()
}
