// Stand-in for AndroidX's WindowInsetsCompat.Builder (invented name viewcompat.InsetsBuilder).
package viewcompat

import graphics.InsetValues

interface InsetsBuilder {
    fun setSystemWindowInsets(values: InsetValues)

    fun build(): WindowInsetsState
}
