// Stand-in for Compose's SolidColor brush (shrunk k0.M).
package k0

data class M(@JvmField val a: Long) {
    override fun toString() = "SolidColor(${q_2.name(a)})"
}
