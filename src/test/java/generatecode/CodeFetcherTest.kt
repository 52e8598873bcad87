/*
 * Tests the code poller, the mapping of HTTP statuses to error types, and the splash and
 * redeemed-code fetches against the in-process Backend. Each test starts from a reset Backend with
 * no cached integrity token, and failures are forced through Backend flags. The poll test runs
 * pollCode on MainScope, so its waits pass only when the test idles the main looper by hand.
 * answered() tells when a reply has been handled before the callback list and PollState flags are
 * checked.
 */
package generatecode

import android.os.Looper
import android.os.SystemClock
import app.rewards.RewardHelpers
import backend.Backend
import io.ktor.client.HttpClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import redeem.RedeemCodeService
import results.CodeError
import results.CodeErrorType.*
import results.CodeSuccess
import testing.Ui
import viewmodel.PollCallback
import viewmodel.PollState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CodeFetcherTest {
    private val context = RuntimeEnvironment.getApplication()
    private val client = HttpClient()
    private val looper = shadowOf(Looper.getMainLooper())

    @Before
    fun reset() {
        Backend.reset()
        Ui.dropToken()
    }

    /** Waits until the backend got [n] code requests and the poller answered the last one (its next delay is pending). */
    private fun answered(n: Int) = Ui.until {
        // Counting requests is not enough: the next looper task must also lie in the future, which
        // is taken to mean the reply was handled and the next wait scheduled.
        Backend.received("/generateCode").size == n && looper.nextScheduledTaskTime.toMillis() > SystemClock.uptimeMillis()
    }

    @Test
    fun pollReportsEachNewCodeOnceFollowsRedeemsAndEndsOnError() {
        // The code changes with the minute: stay clear of its end.
        while (System.currentTimeMillis() % Backend.CODE_WINDOW_MS > Backend.CODE_WINDOW_MS - 5000) Thread.sleep(100)
        val codes = ArrayList<CodeResponse?>()
        val callback = PollCallback().apply { listener = PollCallback.Listener { codes += it } }
        val state = PollState().apply { isCodeRedeemed.value = true }
        // With the last argument false, pollCode returns at once, sending no request and calling
        // back nothing.
        runBlocking { pollCode(client, "u1", context, 1, 2, "1.0", callback, state, false) }
        assertTrue(Backend.received("/generateCode").isEmpty() && codes.isEmpty())

        val job = MainScope().launch { pollCode(client, "u1", context, 1, 2, "1.0", callback, state, true) }
        answered(1)
        assertEquals(listOf(CodeResponse(Backend.codeFor("u1"), 5, null)), codes)
        assertEquals(0, Backend.received("/generateCode")[0].query["timeout"]!!.toInt() % 2)
        assertEquals(false, state.hasRedeem.value)
        // The next request goes out exactly 5000 ms after the reply: there is none after 4900 ms
        // and one after 100 ms more.
        looper.idleFor(Duration.ofMillis(4900))
        assertEquals(1, Backend.received("/generateCode").size)
        looper.idleFor(Duration.ofMillis(100))
        answered(2)
        // The second reply brings the same code, which is not reported again.
        assertEquals(1, codes.size)

        val now = System.currentTimeMillis() / 1000
        // A redeem 30 s old must come back in the next reply with its link and set both flags.
        val outside = Backend.redeem("u1", now - 30)
        looper.idleFor(Duration.ofSeconds(5))
        answered(3)
        assertEquals(RedeemedCode(outside, now - 30, "https://rewards.example/r/$outside"), codes.last()!!.redeem)
        assertEquals(listOf(true, true), listOf(state.hasRedeem.value, state.isCodeRedeemed.value))
        Backend.redeem("u1", now - 3)
        looper.idleFor(Duration.ofSeconds(5))
        answered(4)
        // Each redeem changes the code, so three distinct codes were reported; after the redeem
        // that is 3 s old, isCodeRedeemed must be false.
        assertEquals(3, codes.map { it!!.code }.distinct().size)
        assertEquals(false, state.isCodeRedeemed.value)

        // With tokens rejected, the fifth reply reaches the callback as null and polling stops: 10
        // s more bring no request, leaving 5 requests and 4 values (the code, two redeems, null).
        Backend.rejectTokens = true
        looper.idleFor(Duration.ofSeconds(5))
        answered(5)
        assertEquals(null, codes.last())
        looper.idleFor(Duration.ofSeconds(10))
        Ui.settle(100)
        assertTrue(job.isCompleted)
        assertEquals(listOf(5, 4), listOf(Backend.received("/generateCode").size, codes.size))
    }

    @Test
    fun statusesMapToErrorTypes() = runBlocking {
        val fetcher = CodeFetcher(client)
        val redeemed = RedeemCodeService(client)
        // 500 and 599 bound the SERVER_ERROR range; 404 and 600 have no type of their own and give
        // UNKNOWN.
        val expected = mapOf(
            401 to UNAUTHORIZED, 408 to REQUEST_TIMEOUT, 409 to CONFLICT, 413 to PAYLOAD_TOO_LARGE, 423 to LOCKED,
            500 to SERVER_ERROR, 599 to SERVER_ERROR, 404 to UNKNOWN, 600 to UNKNOWN,
        )
        for ((status, type) in expected) {
            Backend.forcedStatus = status
            assertEquals("$status", CodeError(type), fetcher.generateCode("u1", "1.0", context, false))
            // checkSplash has no LOCKED case, so a 423 from it is expected as UNKNOWN.
            assertEquals("$status", CodeError(if (status == 423) UNKNOWN else type), fetcher.checkSplash("u1", "1.0"))
            assertEquals("$status", CodeError(type), redeemed.fetchRedeemedCodes("u1"))
        }
        Backend.forcedStatus = 200
        assertEquals(CodeError(SERIALIZATION), redeemed.fetchRedeemedCodes("u1"))
        // forcedStatus is cleared so that the offline flag alone decides; all three calls must
        // then report NO_INTERNET.
        Backend.forcedStatus = null
        Backend.offline = true
        assertEquals(CodeError(NO_INTERNET), fetcher.generateCode("u1", "1.0", context, false))
        assertEquals(CodeError(NO_INTERNET), fetcher.checkSplash("u1", "1.0"))
        assertEquals(CodeError(NO_INTERNET), redeemed.fetchRedeemedCodes("u1"))
    }

    @Test
    fun fetchesSplashPageAndRedeemedCodes() = runBlocking {
        val page = CodeFetcher(client).checkSplash("u1", "1.0") as CodeSuccess
        assertTrue((page.value as String).startsWith("<!DOCTYPE html>"))
        assertFalse("integrityToken" in Backend.received("/splash").single().query)

        val first = Backend.redeem("u1", 1000)
        val second = Backend.redeem("u1", 2000)
        val callback = PollCallback()
        RewardHelpers.redeemCodes(client, "u1", callback)
        val codes = listOf(
            RedeemedCode(first, 1000, "https://rewards.example/r/$first"), RedeemedCode(second, 2000, "https://rewards.example/r/$second")
        )
        assertEquals(codes, callback.actionsState.value)
        // A refresh that fails on rejected tokens must leave the list already shown unchanged.
        Backend.rejectTokens = true
        RewardHelpers.redeemCodes(client, "u1", callback)
        assertEquals(codes, callback.actionsState.value)
    }
}
