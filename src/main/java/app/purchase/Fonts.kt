/*
 * Wraps the app's bundled font resource in a font object and groups any number of such fonts into
 * one family.
 */
package app.purchase

/** The app's font (res/font/app_font). */
object FontSource {
    fun get(): H6.d_2.Font = H6.d_2.Font(me.tito.unlocker.R.font.app_font)
}

/** A font family of the given fonts. */
object FontFamilies {
    fun of(vararg fonts: H6.d_2.Font): H6.d_2.FontFamily = H6.d_2.b(*fonts)
}
