// Stand-in for Compose's TextSelectionColors (shrunk J.a0_2).
package J

data class a0_2(@JvmField val handleColor: Long, @JvmField val backgroundColor: Long)
