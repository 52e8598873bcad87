// Stand-in for kotlinx-serialization's SerialKind.CONTEXTUAL (shrunk o7.j, instance c): the real kind.
package o7

import kotlinx.serialization.descriptors.SerialKind

object j {
    @JvmField
    val c: SerialKind = SerialKind.CONTEXTUAL
}
