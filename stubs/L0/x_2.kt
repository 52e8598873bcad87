// Stand-in for a shrunk Compose-text object (L0.x_2) that EllipsisEndMarginSpan only touches (a); no state.
package L0

object x_2 {
    val a: x_2 get() = this
}
