// Stand-in for Compose's Composer.Empty (shrunk R.l_2.a): what J() returns for a slot not written yet.
package R

object l_2 {
    @JvmField
    val a: d0_2 = object : d0_2() {
        override fun toString() = "Empty"
    }
}
