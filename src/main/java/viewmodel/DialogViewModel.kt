/*
 * Holds dialog state as observable values. setShowUserId is the writer for the User-ID flag, while
 * timestamp is a public flow written directly, for example by DetectorsViewModel after a deletion.
 */
package viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

/** Dialog state: the User-ID dialog and the pending history deletion ([timestamp]: -1 none, -2 all, else one redeem time). */
class DialogViewModel {
    val timestamp = MutableStateFlow(-1L)
    val showUserId = R.d_2.w(false, R.d0_2.e)

    /** The tracking-consent choice: null until the user picks one, then true (allow) or false (ask not to track). */
    val trackingConsent = R.d_2.w(null, R.d0_2.e)

    fun setShowUserId(show: Boolean) {
        showUserId.value = show
    }
}
