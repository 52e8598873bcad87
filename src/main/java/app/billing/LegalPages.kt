/*
 * Defines two serializable route objects whose Screen draws one shared legal page with a fixed
 * title and body; AppNavigation picks them by comparing its current route with each object.
 */
package app.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.settings.SettingsUi
import kotlinx.serialization.Serializable

/** Route of the Terms And Conditions page (LambdaDispatcher kind 3). */
@Serializable
object HeaderSet {
    @Composable
    fun Screen(navController: NavController) = LegalPage(
        navController, "Terms And Conditions",
        "By using this app you agree to use it only for lawful purposes. Codes and unlocks are provided as they are; " +
            "purchases are handled by the app store under its own terms.",
    )
}

/** Route of the Privacy Policy page (LambdaDispatcher kind 3). */
@Serializable
object PrivacyPolicy {
    /**
     * Same layout as the terms page; only the title and the text differ.
     */
    @Composable
    fun Screen(navController: NavController) = LegalPage(
        navController, "Privacy Policy",
        "The app keeps a random user ID on this device and sends it with its requests to the app's servers. " +
            "Your redeemed-code history can be deleted at any time in Settings under Delete Redeemed History.",
    )
}

/**
 * Stacks a back button that gets the caller's NavController, the title at 22 sp and the body at 14
 * sp in a full-size white column.
 */
@Composable
private fun LegalPage(navController: NavController, title: String, text: String) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        SettingsUi.BackButton(navController)
        Text(text = title, modifier = Modifier.padding(horizontal = 16.dp), fontSize = 22.sp)
        Text(text = text, modifier = Modifier.padding(16.dp), fontSize = 14.sp)
    }
}
