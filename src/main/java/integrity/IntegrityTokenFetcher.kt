/*
 * Obtains a token for a user id and keeps the last non-empty one, with its uid and fetch time, in
 * this object's shared fields for five minutes. fetchToken turns a timestamp, package name, uid
 * and fixed string into a request hash via hashParams, awaits a provider, passes it that hash and
 * returns the token it yields. fetchIntegrityTokenWithRetry repeats fetchToken while it returns
 * null. Failures other than cancellation are printed and become null.
 */
package integrity

import W4.b_2
import W4.c_2
import W4.l_2
import W4.n_2
import W4.o_2

import android.content.Context
import android.util.Base64

import b5.k_2
import b5.m_2

import g2.g_2

import java.security.MessageDigest

import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets

import kotlinx.coroutines.tasks.await

import org.json.JSONObject

object IntegrityTokenFetcher {
    private const val TOKEN_TTL_MS = 5L * 60L * 1000L

    /**
     * These three fields are written together, and only for a non-empty token, so a null or empty
     * result leaves the earlier cache in place.
     */
    private var cachedToken: String? = null
    private var cachedUid: String? = null
    private var cachedAt: Long = 0L

    // SHA-256 over the key-sorted JSON of the params, URL-safe Base64 without wrapping
    fun hashParams(params: Map<String, Any?>): String {
        // The sorted map puts the keys in the order packageName, timestamp, userId, ver, so equal
        // params always serialize to the same JSON and the same hash.
        val json = JSONObject(sortedMapOf<String, Any?>().apply { putAll(params) }).toString()
        val digest = MessageDigest.getInstance("SHA-256").digest(json.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.NO_WRAP or Base64.URL_SAFE)
    }

    // fetchToken, tried up to three times (0.5 s, then 1 s apart) while it returns null
    suspend fun fetchIntegrityTokenWithRetry(uid: String, context: Context): String? {
        for (attempt in 1..3) {
            fetchToken(uid, context)?.let { return it }
            if (attempt < 3) kotlinx.coroutines.delay(500L * attempt)
        }
        return null
    }

    suspend fun fetchToken(uid: String, context: Context): String? {
        val now = System.currentTimeMillis()
        cachedToken?.let {
            // A token younger than TOKEN_TTL_MS (5 × 60 × 1000 = 300000 ms), fetched for the same uid,
            // is returned without any new request.
            if (uid == cachedUid && now - cachedAt < TOKEN_TTL_MS) {
                return it
            }
        }
        return try {
            // Locking on b_2's class means concurrent callers create g_2 at most once; later calls
            // reuse b_2.a.
            val factory = synchronized(b_2::class.java) {
                b_2.a ?: g_2(context.applicationContext ?: context).also {
                    b_2.a = it
                }
            }
            val manager = (factory.b as m_2).a() as c_2
            // Required-properties check of the prepare request; both properties are always set
            val setFlags = (2 or 1).toByte()
            if (setFlags.toInt() != 3) {
                val missing = StringBuilder()
                if ((setFlags.toInt() and 1) == 0) {
                    missing.append(" cloudProjectNumber")
                }
                if ((setFlags.toInt() and 2) == 0) {
                    missing.append(" webViewRequestMode")
                }
                throw IllegalStateException("Missing required properties:" + missing.toString())
            }
            val provider = manager.a(n_2()).await() as l_2
            val params = mapOf(
                "timestamp" to now,
                "packageName" to context.packageName,
                "userId" to uid,
                "ver" to "1.2.8"
            )
            // Because the timestamp is now, every request that bypasses the cache carries a
            // different hash.
            val requestHash = hashParams(params)
            val verdictOptOut = k_2.g ?: throw NullPointerException("Null verdictOptOut")
            val request = o_2(requestHash, verdictOptOut)
            val token = (provider.a(request).await() as W4.k_2?)?.a
            if (!token.isNullOrEmpty()) {
                cachedToken = token
                cachedUid = uid
                cachedAt = now
            }
            token
        } catch (error: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates; any other
            // exception becomes null, which the retry loop counts as a failed attempt.
            if (error is CancellationException) throw error
            error.printStackTrace()
            null
        }
    }
}
