// Stand-in for Compose's SnapshotMutationPolicy (shrunk R.d0_2); `e` is structural equality. The shrinker gave the
// composer's Empty marker (R.l_2.a) the same type.
package R

open class d0_2 {
    open fun equivalent(a: Any?, b: Any?): Boolean = a == b

    companion object {
        @JvmField
        val e = d0_2()
    }
}
