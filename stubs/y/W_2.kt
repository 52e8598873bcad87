// Stand-in for Compose's Orientation (shrunk y.W_2).
package y

enum class W_2 { Vertical, Horizontal }
