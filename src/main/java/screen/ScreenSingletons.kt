/*
 * Holds one shared composable, the offline content, so every caller reuses the same function
 * instance.
 */
package screen

import app.feedback.ui.EmptyStateContent

/** Composable singletons of the offline screen: [content] is what RewardHelpers.placeholderImage shows (no connection). */
object ScreenSingletons {
    @JvmField
    val content: Function2<R.p, Int, Unit> = EmptyStateContent.noInternet
}
