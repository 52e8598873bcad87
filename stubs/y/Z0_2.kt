// Stand-in for Compose's awaitFirstDown (shrunk y.Z0_2.c): reads events until one whose changes all went down
// unconsumed, and returns its first change. A null pass is the default (Main).
package y

import v0.G_2
import v0.v_2

object Z0_2 {
    @JvmStatic
    suspend fun c(scope: G_2, pass: v0.j?): v_2 {
        while (true) {
            val event = scope.b(pass ?: v0.j.Main)
            if (event.a.isNotEmpty() && event.a.all { !it.b() && !it.h && it.d }) return event.a[0]
        }
    }
}
