// Stand-in for Lottie's Utils (shrunk u2.h_2): c() is dpScale, the screen's density.
package u2

object h_2 {
    @JvmStatic
    fun c(): Float = android.content.res.Resources.getSystem().displayMetrics.density
}
