// Stand-in for Compose's Path (shrunk k0.g_2): wraps Android's Path (`a`).
package k0

class g_2(@JvmField val a: android.graphics.Path = android.graphics.Path()) {
    override fun toString() = "Path"
}
