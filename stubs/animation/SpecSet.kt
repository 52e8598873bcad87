// Stand-in for Compose's Animations (invented name animation.SpecSet): the spec for each dimension.
package animation

interface SpecSet {
    fun get(index: Int): UrlUtils
}
