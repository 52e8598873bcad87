/*
 * Navigates on click only for users who are not VIP; for VIP users the click does nothing at all.
 */
package badge

import androidx.navigation.NavController
import app.navigation.AppNavigation

/** A click on the rewards badge: a user who is not VIP goes to the page that sells rewards (the splash route). */
class BadgeClickAction(private val isVip: Boolean, private val navController: NavController) : () -> Unit {
    override fun invoke() {
        if (!isVip) navController.navigate(AppNavigation.SPLASH)
    }
}
