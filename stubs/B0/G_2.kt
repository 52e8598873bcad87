// Stand-in for Compose UI's LayoutNode (shrunk B0.G_2): Z sets its modifier (`a`).
package B0

class G_2 {
    @JvmField var a: d0.q_2 = d0.q_2

    fun Z(modifier: d0.q_2) {
        a = modifier
    }
}
