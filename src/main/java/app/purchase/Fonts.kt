package app.purchase

/** The app's font (res/font/app_font). */
object FontSource {
    fun get(): H6.d_2.Font = H6.l_2.a()
}

/** A font family of the given fonts. */
object FontFamilies {
    fun of(vararg fonts: H6.d_2.Font): H6.d_2.FontFamily = H6.d_2.b(*fonts)
}
