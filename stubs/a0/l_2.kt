// Stand-in for Compose's LocalSaveableStateRegistry (shrunk a0.l_2.a): null unless the host provides a registry.
package a0

object l_2 {
    @JvmField
    val a = R.b1_2<j?> { null }
}
