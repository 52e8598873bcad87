/*
 * Two packed colour constants, exposed as static fields for Java callers.
 */
package theme

/** The app's badge colours, packed as k0.q_2 packs them. */
object AppColors {
    @JvmField
    val accent = k0.q_2.of(0xFF7B3FE4)

    @JvmField
    val buttonBackground = k0.q_2.of(0xFF2B2B2B)
}
