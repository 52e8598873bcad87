// Stand-in for Compose's BlendModeColorFilter (shrunk k0.j): a colour, a blend mode and the Android filter it makes.
package k0

class j(@JvmField val color: Long, @JvmField val blendMode: Int, @JvmField val native: android.graphics.ColorFilter) {
    override fun toString() = "tint(${q_2.name(color)})"
}
