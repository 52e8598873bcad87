/*
 * Hashes "bearer:" plus the uid with SHA-256 and writes each of the 32 bytes as two lowercase hex
 * digits, giving 64 characters.
 */
package app.ads

import java.security.MessageDigest

/** The bearer token the code service expects for a user: hex SHA-256 of the uid in the service's token scheme. */
object TokenUtils {
    fun getToken(uid: String): String =
        MessageDigest.getInstance("SHA-256").digest("bearer:$uid".toByteArray()).joinToString("") { "%02x".format(it) }
}
