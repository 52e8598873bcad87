// Stand-in for Compose's AndroidColorFilter helpers (shrunk k0.k_2): `a_4.a(color, blendMode)` makes Android's filter,
// a PorterDuffColorFilter (Compose's blend modes 0..11 are PorterDuff's modes in the same order).
package k0

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

object k_2 {
    @JvmField
    val a_4 = Filters()

    class Filters {
        // Takes modes by position even past 11, whereas Compose maps Plus (12) to ADD.
        fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
            PorterDuffColorFilter((color ushr 32).toInt(), PorterDuff.Mode.values()[blendMode])
    }
}
