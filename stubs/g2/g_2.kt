// Stand-in for Play Integrity's component (shrunk g2.g_2): provides the standard integrity manager for a context.
package g2

import android.content.Context

class g_2(context: Context) {
    private val manager by lazy { W4.c_2(context) }

    @JvmField val b: b5.m_2 = b5.m_2 { manager }
}
