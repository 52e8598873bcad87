/*
 * Drives the launched app's Compose UI through its dialog view model to check the tracking-consent
 * dialog and the user-ID dialog. Each loop iteration resets the shared state before pressing a
 * button, so both buttons start from the same state. Ui.settle must follow every state change or
 * click, or the composition would not yet show the result.
 */
package app.ui.tracking

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.navigation.AppNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @Test
    fun consentDialogButtonsKeepChoiceAndClose() {
        val app = Ui.launch()
        app.navController.navigate(AppNavigation.HOME)
        Ui.settle()
        val consent = app.dialogViewModel.trackingConsent
        // The consent dialog shows while the value is null; "Allow" must store true and the other
        // button false, and either choice removes the dialog.
        for ((button, choice) in listOf("Allow" to true, "Ask App Not to Track" to false)) {
            consent.value = null
            Ui.settle()
            assertNotNull(app.composition.find("consent"))
            app.composition.click(button)
            Ui.settle()
            assertEquals(choice, consent.value)
            assertNull(app.composition.find("consent"))
        }
    }

    @Test
    fun userIdDialogCopiesIdOrCancels() {
        val app = Ui.launch()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard is seeded with "kept", so Copy must replace it with the uid while Cancel
        // leaves it alone; both buttons must clear showUserId.
        for ((button, clip) in listOf("Copy To Clipboard" to app.uid, "Cancel" to "kept")) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", "kept"))
            app.dialogViewModel.setShowUserId(true)
            Ui.settle()
            assertNotNull(app.composition.find("Your User ID"))
            assertNotNull(app.composition.find(app.uid))
            app.composition.click(button)
            Ui.settle()
            assertEquals(clip, clipboard.primaryClip!!.getItemAt(0).text)
            assertEquals(false, app.dialogViewModel.showUserId.value)
            assertNull(app.composition.find("Your User ID"))
        }
    }
}
