// Stand-in for Compose's Spacer (shrunk A.c_2).
package A

object c_2 {
    @JvmStatic
    fun a(composer: R.p, modifier: d0.q_2) {
        composer.emit("Spacer", modifier)
    }
}
