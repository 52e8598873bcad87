// Stand-in for Compose's TextStyle (shrunk K0.J_2), from its $default constructor: colour, font size (sp), weight,
// family, letter spacing, text align, line height, and the mask of defaulted arguments.
package K0

data class J_2(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: Any?,
    @JvmField val fontFamily: Any?,
    @JvmField val letterSpacing: Long,
    @JvmField val textAlign: Int,
    @JvmField val lineHeight: Long,
    @JvmField val mask: Int,
)
