// Stand-in for AppCompat's ViewUtils reflection (invented name widget.ViewReflection): Android's hidden
// View.computeFitSystemWindows(Rect, Rect), or null where it is missing.
package widget

import android.graphics.Rect
import android.view.View
import java.lang.reflect.Method

object ViewReflection {
    @JvmField
    val computeFitSystemWindows: Method? = try {
        View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
            .apply { isAccessible = true }
    } catch (e: Exception) {
        null
    }
}
