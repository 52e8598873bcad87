// Stand-in for Compose's VelocityTrackerKt (shrunk w0.c_2): `a` is addPointerInputChange: a change that went down
// starts a new gesture (tracking reset), then its position is added at its uptime.
package w0

object c_2 {
    @JvmStatic
    fun a(tracker: s4.l_2, change: v0.v_2) {
        if (change.d && !change.h) {
            tracker.b.d.fill(null)
            tracker.b.e = 0
            tracker.c.d.fill(null)
            tracker.c.e = 0
            tracker.a = 0L
        }
        // Unlike Compose, the change's historical samples are never added.
        tracker.b.a(change.b, j0.c_2.d(change.c))
        tracker.c.a(change.b, j0.c_2.e(change.c))
        tracker.a = change.b
    }
}
