// Stand-in for AndroidX's WindowInsetsCompat.Builder (invented name viewcompat.InsetsBuilder).
package viewcompat

import android.graphics.Insets

interface InsetsBuilder {
    fun setSystemWindowInsets(values: Insets)

    fun build(): WindowInsetsState
}
