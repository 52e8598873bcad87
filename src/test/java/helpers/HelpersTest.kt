/*
 * Checks verifyPlayIntegrity, deleteAction, the blocked screen's feedback mail and the
 * notification permission request against the in-process Backend and IntegrityServer. Each test
 * starts from a reset Backend with no cached integrity token. The After hook turns IntegrityServer
 * failures back off so that one test's failing server never reaches the next. reports() picks the
 * /api/report bodies tagged "start" for one user.
 */
package helpers

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import backend.Backend
import backend.IntegrityServer
import generatecode.RedeemedCode
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.http.content.TextContent
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.Ui
import viewmodel.DetectorsViewModel
import viewmodel.DialogViewModel
import viewmodel.PollCallback

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        Backend.reset()
        Ui.dropToken()
    }

    @After
    fun pass() {
        IntegrityServer.failing = false
    }

    /**
     * Runs the check for u1 with tag "start" and time 42, which a failure report must echo back.
     */
    private fun verify(client: HttpClient) = runBlocking { verifyPlayIntegrity(client, "u1", context, "start", 42L) }

    private fun reports(uid: String = "u1") =
        Backend.received("/api/report").map { JSONObject(it.body) }.filter { it["tag"] == "start" && it["uid"] == uid }

    @Test
    fun verifyReturnsSuccessAndReportsFailuresWithTheBody() {
        assertTrue(verify(HttpClient()))
        assertTrue(reports().isEmpty())

        // The token cached by the passing call is dropped, so the failing server is really asked
        // again.
        Ui.dropToken()
        IntegrityServer.failing = true
        assertFalse(verify(HttpClient()))
        val report = reports().single()
        assertEquals(listOf("u1", 42L, """{"success":false}"""), listOf(report["uid"], report.getLong("time"), report["event"]))

        // A reply of "{}" without a success flag also counts as failure, and the last request this
        // client sent is the report, carrying that body verbatim as its event.
        val engine = MockEngine { respond("{}") }
        assertFalse(verify(HttpClient(engine)))
        val sent = engine.requestHistory.last()
        assertEquals("/api/report", sent.url.encodedPath)
        assertEquals("{}", JSONObject((sent.body as TextContent).text)["event"])
    }

    @Test
    fun deleteActionDropsThePendingRedeemOnlyWhenTheBackendDeletedIt() = runBlocking {
        val vm = DetectorsViewModel(PollCallback(), DialogViewModel())
        val gone = RedeemedCode(Backend.redeem("u1", 100), 100, "")
        val kept = RedeemedCode(Backend.redeem("u1", 200), 200, "")
        vm.pollCallback.actionsState.value = listOf(gone, kept)
        // historyStore holds gone's time, 100; it must drop to -1, and the list keep only kept,
        // only once the backend has really deleted that code.
        vm.historyStore.value = 100L
        Backend.rejectTokens = true
        deleteAction(HttpClient(), "u1", vm)
        assertEquals(100L, vm.historyStore.value)
        assertEquals(2, Backend.redeemedCodes("u1").size)
        Backend.rejectTokens = false
        deleteAction(HttpClient(), "u1", vm)
        assertEquals(listOf(200L), Backend.redeemedCodes("u1").map { it.time })
        assertEquals(listOf(kept), vm.pollCallback.actionsState.value)
        assertEquals(-1L, vm.historyStore.value)
    }

    @Test
    fun failedDeviceCheckShowsBlockedScreenWhoseFeedbackIsMailed() {
        IntegrityServer.failing = true
        val app = Ui.launch()
        // With the device check failing, the app shows the blocked screen with the user's id and
        // sends one failure report.
        Ui.until { app.composition.find("Bad News!") != null }
        assertNotNull(app.composition.find(app.uid))
        assertEquals("""{"success":false}""", reports(app.uid).single()["event"])

        app.composition.type("Send us your feedback...", "Great app")
        Ui.settle()
        app.composition.click("Send Feedback")
        // Drains the started activities up to the chooser; first() fails the test if there is
        // none.
        val chooser = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail body ends with the user id line, a blank line and the typed feedback.
        assertTrue(Uri.decode(mail.dataString).endsWith("User ID: ${app.uid}\n\nGreat app"))
    }

    @Test
    fun notificationPermissionIsRequestedWhenMissing() {
        val denied = Ui.launch()
        val request = shadowOf(denied).lastRequestedPermission
        assertEquals(listOf(POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertTrue(ShadowLog.getLogsForTag("Notifications").isEmpty())
        // Nothing is logged before the permission result arrives; a denied result logs "denied".
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        Ui.settle()
        assertEquals(listOf("denied"), ShadowLog.getLogsForTag("Notifications").map { it.msg })

        ShadowLog.reset()
        // With the permission already granted, a new launch asks for nothing and logs "granted".
        shadowOf(context).grantPermissions(POST_NOTIFICATIONS)
        val granted = Ui.launch()
        assertNull(shadowOf(granted).lastRequestedPermission)
        assertEquals(listOf("granted"), ShadowLog.getLogsForTag("Notifications").map { it.msg })
    }
}
