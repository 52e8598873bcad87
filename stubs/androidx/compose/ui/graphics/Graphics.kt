// Stand-in for Compose UI's Color (from 0xAARRGGBB, packed as k0.q_2 packs it) and ColorFilter.
package androidx.compose.ui.graphics

data class Color(val argb: Long) {
    val value: Long get() = if (this == Unspecified) k0.q_2.i_2 else k0.q_2.of(argb)

    override fun toString() = k0.q_2.name(value)

    companion object {
        val White = Color(0xFFFFFFFF)
        val Blue = Color(0xFF0000FF)
        val Gray = Color(0xFF888888)
        val Unspecified = Color(-1L)
    }
}

/**
 * Has no tint or other factories, unlike Compose.
 */
class ColorFilter
