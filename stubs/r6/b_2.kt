// Stand-in for ktor's NullBody (shrunk name r6.b_2; a is the instance).
package r6

class b_2 private constructor() {
    override fun toString() = "NullBody"

    companion object {
        @JvmField
        val a = b_2()
    }
}
