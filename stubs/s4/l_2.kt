// Stand-in for Compose's VelocityTracker (shrunk s4.l_2): `b` and `c` track x and y, `a` is the time of the last
// sample (0 after a reset).
package s4

class l_2 {
    @JvmField
    var a = 0L

    @JvmField
    val b = w0.b_2()

    @JvmField
    val c = w0.b_2()
}
