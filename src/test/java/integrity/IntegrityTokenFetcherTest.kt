/*
 * Tests IntegrityTokenFetcher's request hash and its token cache against the in-process
 * IntegrityServer. issuedAgo backdates the private static cachedAt by reflection, so expiry is
 * tested without waiting.
 */
package integrity

import backend.Backend
import backend.IntegrityServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Ui
import java.security.MessageDigest
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class IntegrityTokenFetcherTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        IntegrityServer.failing = false
    }

    private fun fetch(uid: String = "u1") = runBlocking { IntegrityTokenFetcher.fetchToken(uid, context) }

    private fun issuedAgo(millis: Long) = IntegrityTokenFetcher::class.java.getDeclaredField("cachedAt")
        .apply { isAccessible = true }.set(null, System.currentTimeMillis() - millis)

    @Test
    fun requestHashIsSortedJsonDigest() {
        val sha = MessageDigest.getInstance("SHA-256").digest("""{"a":1,"b":"x"}""".toByteArray())
        assertEquals(Base64.getUrlEncoder().encodeToString(sha), IntegrityTokenFetcher.hashParams(mapOf("b" to "x", "a" to 1)))
    }

    @Test
    fun tokenCarriesUserHashIsCachedFiveMinutesAndFailuresAreNotCached() {
        Ui.dropToken()
        IntegrityServer.failing = true
        // A failed fetch gives null and is not cached, so the next fetch, for u2, succeeds.
        assertNull(fetch())
        IntegrityServer.failing = false
        assertTrue(Backend.integrityValid("u2", fetch("u2")!!))
        val token = fetch()!!
        assertTrue(Backend.integrityValid("u1", token))
        assertFalse(Backend.integrityValid("u2", token))

        IntegrityServer.failing = true
        // With the server failing, a token issued 299 s ago is still served; at 300 s it has
        // expired and the failed new fetch gives null.
        issuedAgo(299_000)
        assertEquals(token, fetch())
        issuedAgo(300_000)
        assertNull(fetch())
    }
}
