// Stand-in for Compose's FloatAnimationSpec (invented name animation.UrlUtils).
package animation

/**
 * Declares no members, while Compose's FloatAnimationSpec declares value, velocity and duration
 * methods.
 */
interface UrlUtils
