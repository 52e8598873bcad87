// Stand-in for Compose's Arrangement (shrunk A.j): named values only, as nothing is laid out.
package A

class j(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val a = j("Start")
        @JvmField val c = j("Top")
        @JvmField val d = j("Center")
        @JvmField val e = j("SpaceBetween")
        @JvmField val Top = c
        @JvmField val Center = d
    }
}
