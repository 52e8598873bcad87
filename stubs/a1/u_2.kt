// Stand-in for Compose UI's PopupLayout (shrunk a1.u_2): its position provider, the anchor's bounds and the measured
// content size it was given; m() (updatePosition) asks the provider for the popup's position once both are known.
package a1

class u_2(@JvmField var windowSize: Long, @JvmField var layoutDirection: W0.k_2 = W0.k_2.Ltr) {
    @JvmField var positionProvider: w_2? = null
    @JvmField var parentBounds: android.graphics.Rect? = null
    @JvmField var popupContentSize: Long? = null

    /** Where the popup was last put (an IntOffset), null until it was. */
    @JvmField var position: Long? = null

    fun setPositionProvider(provider: w_2) {
        positionProvider = provider
    }

    fun m() {
        val bounds = parentBounds ?: return
        val size = popupContentSize ?: return
        // Only records the offset, while Compose's PopupLayout also moves its popup window there.
        position = positionProvider?.a(bounds, windowSize, layoutDirection, size)
    }
}
