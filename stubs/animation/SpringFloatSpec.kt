// Stand-in for Compose's FloatSpringSpec (invented name animation.SpringFloatSpec): its parameters.
package animation

/**
 * Holds its parameters only; Compose's FloatSpringSpec also computes values, velocities and
 * durations.
 */
data class SpringFloatSpec(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Float) : UrlUtils
