// Stand-in for Compose's ViewConfiguration (shrunk C0.b1_2): `a` maximum fling velocity (px/s), `b` double-tap timeout
// and `c` long-press timeout (ms), `d` touch slop and `f` handwriting slop (px). `Android` reads Android's own
// android.view.ViewConfiguration (scaled for a context's display, or its unscaled defaults).
package C0

import android.content.Context
import android.view.ViewConfiguration

interface b1_2 {
    fun a(): Float

    fun b(): Long

    fun c(): Long

    fun d(): Float

    fun f(): Float

    /**
     * With no context, fling velocity and touch slop come unscaled, in dp; Compose always reads a
     * context's scaled px values.
     */
    @Suppress("DEPRECATION")
    class Android(context: Context?) : b1_2 {
        private val config = context?.let(ViewConfiguration::get)

        override fun a() = (config?.scaledMaximumFlingVelocity ?: ViewConfiguration.getMaximumFlingVelocity()).toFloat()

        override fun b() = ViewConfiguration.getDoubleTapTimeout().toLong()

        override fun c() = ViewConfiguration.getLongPressTimeout().toLong()

        override fun d() = (config?.scaledTouchSlop ?: ViewConfiguration.getTouchSlop()).toFloat()

        override fun f() = (config?.scaledHandwritingSlop ?: 2).toFloat()
    }
}
