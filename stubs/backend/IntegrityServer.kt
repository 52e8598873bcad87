// Stand-in for Google's Play Integrity servers: issues signed tokens carrying the request hash (never a real verdict) and decodes them for the backend stand-in.
package backend

import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

object IntegrityServer {
    /** When true, the integrity stand-in refuses to hand out tokens. Starts from the system property `integrity.fail`. */
    @JvmField @Volatile var failing: Boolean = System.getProperty("integrity.fail").toBoolean()

    /**
     * A new key is made in each process, so tokens from an earlier run fail the signature check
     * and decode to null.
     */
    private val key = SecretKeySpec(java.util.UUID.randomUUID().toString().toByteArray(), "HmacSHA256")
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    private fun sign(payload: String): String =
        b64.encodeToString(Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(payload.toByteArray()))

    fun issue(requestHash: String, packageName: String): String {
        // Play Integrity's tokens are encrypted, but this payload is plain base64url JSON that any
        // holder can read.
        val payload = b64.encodeToString(
            JSONObject().put("requestHash", requestHash).put("packageName", packageName)
                .put("timestampMillis", System.currentTimeMillis()).toString().toByteArray()
        )
        return "$payload.${sign(payload)}"
    }

    /** The token's request details, or null when this server did not issue it. */
    fun decode(token: String): JSONObject? {
        val payload = token.substringBefore('.')
        if (token != "$payload.${sign(payload)}") return null
        return JSONObject(String(Base64.getUrlDecoder().decode(payload)))
    }
}
