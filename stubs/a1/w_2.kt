// Stand-in for Compose UI's PopupPositionProvider (shrunk a1.w_2): where a popup of `popupContentSize` goes (an IntOffset
// in the window) next to its anchor. Sizes and offsets pack two Ints, the first in the high 32 bits.
package a1

fun interface w_2 {
    fun a(anchorBounds: android.graphics.Rect, windowSize: Long, layoutDirection: W0.k_2, popupContentSize: Long): Long
}
