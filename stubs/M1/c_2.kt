// Stand-in for lifecycle-viewmodel's CreationExtras (shrunk M1.c_2): a map of extras (a_4) read by key.
package M1

abstract class c_2 {
    @JvmField
    val a_4: MutableMap<b_2, Any?> = LinkedHashMap()

    abstract fun a(key: b_2): Any?
}
