// Stand-in for Compose's FontFamily.Resolver (shrunk P0.m_2): what turns a font family into a typeface; compared by
// identity.
package P0

fun interface m_2 {
    fun a(family: Any?): android.graphics.Typeface
}
