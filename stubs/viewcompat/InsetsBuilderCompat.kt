// Stand-in for AndroidX's WindowInsetsCompat.BuilderImpl (invented name viewcompat.InsetsBuilderCompat)
// over Android's WindowInsets.Builder, starting from a copy of the given insets.
package viewcompat

import android.graphics.Insets
import android.view.WindowInsets

open class InsetsBuilderCompat(insets: WindowInsetsState) : InsetsBuilder {
    protected val builder = WindowInsets.Builder(insets.toPlatform())

    override fun setSystemWindowInsets(values: Insets) {
        @Suppress("DEPRECATION")
        builder.setSystemWindowInsets(values)
    }

    override fun build() = WindowInsetsState(builder.build())
}
