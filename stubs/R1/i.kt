// Stand-in for navigation-compose's ComposeNavigator (shrunk R1.i): `a` holds the back-stack entries whose transition
// is under way; b(entry) is onTransitionComplete, which takes the entry out of it.
package R1

class i {
    @JvmField val a: R.c0_2 = R.SnapshotState(emptySet<Any?>())

    fun b(entry: Any?) {
        a.value = (a.value as Set<*>) - entry
    }
}
