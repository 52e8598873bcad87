// Stand-in for rememberSaveableStateHolder's init (shrunk a0.h_2.f): a new, empty holder.
package a0

object h_2 {
    @JvmField
    val f: () -> Any? = { g_2() }
}
