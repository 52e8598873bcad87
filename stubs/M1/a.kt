// Stand-in for lifecycle-viewmodel's CreationExtras.Empty (shrunk M1.a, instance b): extras with no entries.
package M1

class a private constructor() : c_2() {
    override fun a(key: b_2): Any? = null

    companion object {
        @JvmField
        val b: c_2 = a()
    }
}
