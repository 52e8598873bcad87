/*
 * Exposes one fixed button colour as a static field for Java callers.
 */
package app.theme

/** The app's button colour (the generate button), packed as k0.q_2 packs it. */
object ThemeColors {
    @JvmField
    val buttonColor = k0.q_2.of(0xFF7B3FE4)
}
