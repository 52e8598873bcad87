// Stand-in for activity-compose's key factory (shrunk c.b_2.f): a new random key for a launcher registration.
package c

import java.util.UUID

object b_2 {
    @JvmField val f: () -> Any? = { UUID.randomUUID().toString() }
}
