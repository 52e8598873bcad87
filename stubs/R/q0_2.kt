// Stand-in for Compose's CompositionLocal (shrunk R.q0_2): read with R.p.k(local); the composition's host provides the
// values, otherwise the default is used.
package R

abstract class q0_2<T>(private val defaultFactory: () -> T) {
    /**
     * Runs the factory on every read of a local that is not provided, while Compose computes the
     * default once and reuses it.
     */
    fun defaultValue(): Any? = defaultFactory()

    /** The value in the composition under way (the real API's `current`). */
    @Suppress("UNCHECKED_CAST")
    val current: T get() = p.current.k(this) as T
}
