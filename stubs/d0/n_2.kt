// Stand-in for Compose's Modifier.Companion (shrunk d0.n_2): `a` is the empty modifier.
package d0

object n_2 {
    @JvmField
    val a: q_2 = q_2
}
