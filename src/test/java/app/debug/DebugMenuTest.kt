/*
 * Checks the hidden debug menu. A single press must last three seconds to reveal it, and each
 * option does its work and then closes the menu.
 */
package app.debug

import android.content.ClipboardManager
import android.content.Context
import app.navigation.AppNavigation
import app.rewards.AppUtils
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.Ui
import viewmodel.DetectorsViewModel
import viewmodel.DialogViewModel
import viewmodel.PollCallback

@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    /**
     * Holds the tap handler for ms, then settles 100 ms past that so any delayed reaction runs.
     */
    private fun R.Composition.hold(ms: Long) {
        perform("DebugTapHandler", "hold", ms)
        Ui.settle(ms + 100)
    }

    @Test
    fun pressesShorterThanThreeSecondsShowNothingAndThreeSecondsRevealTheMenu() {
        val vm = DetectorsViewModel(PollCallback(), DialogViewModel())
        val screen = Ui.compose { AppUtils.showDebugMenu(it.composition.context!!, "uid", vm, 1, it, 0) }
        screen.hold(2950)
        // Holds of 2950 and then 2000 ms show that separate holds don't add up toward three
        // seconds.
        screen.hold(2000)
        assertNull(screen.find("Dropdown menu"))
        assertNull(ShadowToast.getTextOfLatestToast())

        screen.hold(3000)
        assertNotNull(screen.find("Dropdown menu"))
        // Revealing shows only the menu trigger, not its options.
        assertNull(screen.find("Copy UID"))
        assertEquals("Debug mode enabled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachOptionDoesItsWorkAndClosesTheMenu() {
        val adId = "38400000-8cf0-11bd-b23e-10b96e40000d"
        // The id that Copy Advertiser ID should copy; it is cleared in finally so it cannot leak
        // into other tests.
        System.setProperty("advertising.id", adId)
        Backend.reset()
        val app = Ui.launch()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        fun clip() = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
        app.navController.navigate(AppNavigation.HOME)
        // Tokens start at 2 so the reset's effect is visible.
        app.detectorsViewModel.tokens.value = 2
        Ui.settle(100)
        val screen = app.composition
        screen.hold(3000)
        fun choose(option: String) {
            screen.click("Dropdown menu")
            Ui.settle()
            screen.click(option)
            Ui.settle()
            // The option no longer being found means the menu closed after the click.
            assertNull(screen.find(option))
        }
        try {
            choose("Copy UID")
            assertEquals(app.uid, clip())
            choose("Copy Advertiser ID")
            // The advertiser id is awaited, since it lands on the clipboard later than the UID
            // does.
            Ui.until { clip() == adId }
            choose("Reset Tokens")
            // From 2, the reset leaves the counter at -60.
            assertEquals(-60, app.detectorsViewModel.tokens.value)
            choose("Hide Debug Mode")
            assertNull(screen.find("Dropdown menu"))
            // Hiding brings the tap handler back, so the menu can be revealed again.
            assertNotNull(screen.find("DebugTapHandler"))
        } finally {
            System.clearProperty("advertising.id")
        }
    }
}
