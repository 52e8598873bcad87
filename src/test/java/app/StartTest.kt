/*
 * Drives the launched app end to end under Robolectric. It goes from the splash to home, into a
 * settings page and back, once by back press and once by predictive gesture, and checks a start
 * with the fake backend offline.
 */
package app

import app.billing.HeaderSet
import androidx.activity.BackEventCompat
import app.navigation.AppNavigation
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launchShowsSplashThenNavigatesToSettingsLegalPageAndBack() {
        val app = Ui.launch()
        // Polls until the splash shows its Close control before making any assertion.
        Ui.until { app.composition.find("Close") != null }
        assertEquals(AppNavigation.SPLASH, app.navController.currentRoute)
        assertNotNull(app.composition.find("Close"))

        app.composition.click("Close")
        Ui.settle(100)
        // Closing the splash leaves HOME as the only back-stack entry, so back never returns to
        // the splash.
        assertEquals(listOf(AppNavigation.HOME), app.navController.entries.map { it.route })
        app.composition.click("Settings")
        Ui.settle(100)
        app.composition.click("Terms And Conditions")
        Ui.settle(200)
        assertEquals(HeaderSet, app.navController.currentRoute)
        assertNotNull(app.composition.find("Terms And Conditions"))

        app.onBackPressed()
        Ui.settle(100)
        assertEquals(AppNavigation.SETTINGS, app.navController.currentRoute)

        // A predictive back gesture: cancelled, the page stays; carried through, it pops.
        val back = app.onBackPressedDispatcher
        back.dispatchOnBackStarted(BackEventCompat(0f, 0f, 0f, 0))
        back.dispatchOnBackProgressed(BackEventCompat(10f, 0f, 0.5f, 0))
        Ui.settle(100)
        // The cancel is followed by a longer settle so its animation finishes before the route is
        // checked.
        back.dispatchOnBackCancelled()
        Ui.settle(400)
        assertEquals(AppNavigation.SETTINGS, app.navController.currentRoute)
        back.dispatchOnBackStarted(BackEventCompat(0f, 0f, 0f, 0))
        back.dispatchOnBackProgressed(BackEventCompat(10f, 0f, 0.5f, 0))
        // Completing the gesture with onBackPressed after progress pops SETTINGS and leaves HOME
        // alone.
        back.onBackPressed()
        Ui.settle(400)
        assertEquals(listOf(AppNavigation.HOME), app.navController.entries.map { it.route })
    }

    @Test
    fun withoutConnectionStartEndsOnOfflineScreen() {
        // Backend state is static and shared between tests, so it is reset first, and the offline
        // flag is cleared in finally even when an assertion fails.
        Backend.reset()
        Backend.offline = true
        try {
            val app = Ui.launch()
            Ui.until { app.navController.currentRoute == AppNavigation.HOME }
            assertEquals(listOf(AppNavigation.HOME), app.navController.entries.map { it.route })
            assertNotNull(app.composition.find("No Internet Icon"))
            // Offline, home shows the no-internet placeholder in place of the Generate Code
            // button.
            assertNull(app.composition.find("Generate Code"))
        } finally {
            Backend.offline = false
        }
    }
}
