// Stand-in for kotlinx-serialization's PolymorphicKind.OPEN (shrunk o7.c_2, instance c): the real kind.
package o7

import kotlinx.serialization.descriptors.PolymorphicKind

object c_2 {
    @JvmField
    val c: PolymorphicKind = PolymorphicKind.OPEN
}
