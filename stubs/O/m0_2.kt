// Stand-in for Material3's expandable() pointer handler (shrunk O.m0_2): each gesture awaits a first down and its up
// (Initial pass); a completed tap runs onExpandedChange (`handler`), a consumed one does nothing. The second argument
// is the compiled lambda's continuation slot.
package O

import v0.G_2
import v0.I_2

class m0_2(private val handler: Function0<*>, continuation: Any?) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) {
        while (true) {
            scope.F0 {
                y.Z0_2.c(this, v0.j.Initial)
                if (waitForUp(this)) handler()
            }
        }
    }

    private suspend fun waitForUp(scope: G_2): Boolean {
        while (true) {
            val event = scope.b(v0.j.Initial)
            if (event.a.all { v0.t_2.a(it) }) return true
            if (event.a.any { it.b() }) return false
        }
    }
}
