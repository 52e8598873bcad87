// Stand-in for AndroidX's WindowInsetsCompat.BuilderImpl (invented name viewcompat.InsetsBuilderCompat)
// over Android's WindowInsets.Builder, starting from a copy of the given insets.
package viewcompat

import android.view.WindowInsets
import graphics.InsetValues

open class InsetsBuilderCompat(insets: WindowInsetsState) : InsetsBuilder {
    protected val builder = WindowInsets.Builder(insets.toPlatform())

    override fun setSystemWindowInsets(values: InsetValues) {
        @Suppress("DEPRECATION")
        builder.setSystemWindowInsets(values)
    }

    override fun build() = WindowInsetsState(builder.build())
}
