// Stand-in for Compose's autoSaver (shrunk a0.n_2.a): saves and restores a value as it is.
package a0

object n_2 {
    @JvmField
    val a = P3.j({ _: Any?, value: Any? -> value }, { value: Any? -> value })
}
