// Stand-in for Compose's SweepGradient brush (shrunk k0.N_2): its colours (a list of k0.q_2) around a centre.
package k0

class N_2(@JvmField val colors: List<*>, @JvmField val center: Long) {
    override fun toString() = "SweepGradient(${colors.joinToString(",")})"
}
