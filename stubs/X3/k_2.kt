// Stand-in for Play services' ApiException (shrunk X3.k_2): an exception carrying a Status.
package X3

import com.google.android.gms.common.api.Status

/**
 * Keeps only the message, while Play services' ApiException also exposes the status and its code.
 */
class k_2(status: Status) : Exception("${status.statusCode}: ${status.statusMessage ?: ""}")
