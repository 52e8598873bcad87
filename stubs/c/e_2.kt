// Stand-in for activity-compose's LocalActivityResultRegistryOwner (shrunk c.e_2.a): empty unless the host provides one.
package c

object e_2 {
    @JvmField val a = R.b1_2<e.j?> { null }
}
