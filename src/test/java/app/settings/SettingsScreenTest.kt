/*
 * Launches MainActivity under Robolectric, navigates to the settings route and presses items by
 * their visible text. The tests then check the started intents, the review-flow counter, the item
 * highlight timing, the navigation back stack and history deletion through the Backend fake. Every
 * interaction is followed by Ui.settle, so navigation, delays and coroutines have run before
 * asserting.
 */
package app.settings

import android.content.Intent
import app.billing.HeaderSet
import app.billing.PrivacyPolicy
import app.navigation.AppNavigation
import backend.Backend
import generatecode.RedeemedCode
import me.tito.unlocker.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private fun settings(): MainActivity = Ui.launch().also {
        it.navController.navigate(AppNavigation.SETTINGS)
        Ui.settle()
        // nextStartedActivity pops one queued intent per call. Draining them here leaves only the
        // intents caused by the test's own presses.
        while (shadowOf(it).nextStartedActivity != null) Unit
    }

    private fun MainActivity.press(item: String) {
        composition.click(item)
        // Settling 100 ms outlasts the 70 ms highlight, so the item's action has already run.
        Ui.settle(100)
    }

    private fun MainActivity.clickFirstButton() {
        // Clicks the first clickable node in the tree, which the tests below use to go back.
        composition.tree.all().first { "click" in it.actions }.actions.getValue("click")(null)
        Ui.settle(100)
    }

    @Test
    fun mailUsOpensMailChooserWithUserId() {
        val app = settings()
        app.press("Mail Us")
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Send Email", chooser.getStringExtra(Intent.EXTRA_TITLE))
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        val address = mail.data!!.schemeSpecificPart
        // The mail body must end with the user id after a blank line.
        assertTrue(address, address.startsWith("support@mail.example?body=") && address.endsWith("\n\nUser ID: ${app.uid}"))
    }

    @Test
    fun rateOurAppCompletesReviewFlow() {
        val app = settings()
        val before = Y4.f_2.completedFlows.get()
        app.press("Rate Our App")
        assertEquals(before + 1, Y4.f_2.completedFlows.get())
    }

    @Test
    fun itemHighlightsFor70msThenUserIdOpensDialog() {
        val app = settings()
        app.composition.click("User ID")
        Ui.settle(40)
        // At 40 ms the item is still highlighted and the dialog is not shown yet.
        assertEquals("#FF3EA0F5", app.composition.find("User ID")!!.attrs["color"])
        assertNull(app.composition.find("Your User ID"))
        // By 80 ms the highlight has cleared and the dialog shows the uid.
        Ui.settle(40)
        assertNull(app.composition.find("User ID")!!.attrs["color"])
        assertNotNull(app.composition.find("Your User ID"))
        assertNotNull(app.composition.find(app.uid))
    }

    @Test
    fun legalPagesOpenAndGoBack() {
        val app = settings()
        assertNotNull(app.composition.find("Version - 1.0"))
        app.press("Terms And Conditions")
        assertEquals(HeaderSet, app.navController.currentRoute)
        app.clickFirstButton()
        app.press("Privacy Policy")
        assertEquals(PrivacyPolicy, app.navController.currentRoute)
        assertNotNull(app.composition.find("Privacy Policy"))
        app.clickFirstButton()
        // Returning from the legal pages leaves only splash and settings on the stack, so one more
        // back reaches splash.
        assertEquals(listOf(AppNavigation.SPLASH, AppNavigation.SETTINGS), app.navController.entries.map { it.route })
        app.clickFirstButton()
        assertEquals(AppNavigation.SPLASH, app.navController.currentRoute)
    }

    @Test
    fun deleteRedeemedHistoryClearsItThroughBackend() {
        // Resets the fake backend first, because the last assertions read its stored codes and
        // requests.
        Backend.reset()
        val app = settings()
        val codes = listOf(Backend.redeem(app.uid, 100), Backend.redeem(app.uid, 200))
        // Seeds the list with two redeemed codes so that clearing it can be observed.
        app.pollCallback.actionsState.value = codes.mapIndexed { i, code -> RedeemedCode(code, 100L + 100 * i, "https://rewards.example/r/$code") }
        app.press("Delete Redeemed History")
        // Waits until the list is empty, since the delete goes through the backend asynchronously.
        Ui.until { (app.pollCallback.actionsState.value as List<*>).isEmpty() }
        val request = Backend.received("/deleteAction").single()
        assertEquals("POST", request.method)
        assertEquals(mapOf("uid" to app.uid), request.query)
        assertTrue(Backend.redeemedCodes(app.uid).isEmpty())
        // The history store is set to -1L after deletion.
        assertEquals(-1L, app.detectorsViewModel.historyStore.value)
    }
}
