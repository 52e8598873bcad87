/*
 * Maps a kind to a navigation target. Only kind 0 is defined; any other value throws
 * IllegalArgumentException at click time, not at construction.
 */
package badge

import androidx.navigation.NavController
import app.navigation.AppNavigation

/** A navigation click; kind 0 (the badge's "+" button) opens the page that sells rewards (the splash route). */
class NavigateAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> navController.navigate(AppNavigation.SPLASH)
            else -> throw IllegalArgumentException("navigation kind $kind")
        }
    }
}
