/*
 * One object shared by the poller and the screens, with every state observable. Replacing listener
 * reroutes where new codes go, and then code is no longer updated unless the new listener does it.
 */
package viewmodel

import generatecode.CodeResponse
import generatecode.RedeemedCode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What polling and fetching hand to the UI: the latest code (through [listener]), the redeemed codes
 * ([actionsState], a List<RedeemedCode>) and the splash page's unlock rewards ([stateFlow]).
 */
class PollCallback {
    fun interface Listener {
        fun onCode(response: CodeResponse?)
    }

    /** The latest code response; null before the first code and after polling ended with an error. */
    val code = R.d_2.w(null as CodeResponse?, R.d0_2.e)

    /** Where pollCode reports; by default it stores the response in [code]. */
    var listener: Listener = Listener { code.value = it }

    /**
     * Typed as Any?, so readers cast it back to a List<RedeemedCode>, as
     * DetectorsViewModel.onActionDeleted does.
     */
    val actionsState = R.d_2.w(emptyList<RedeemedCode>() as Any?, R.d0_2.e)

    val stateFlow = MutableStateFlow<Map<String, Pair<String, app.webview.DateResponse.TimeCode>>>(emptyMap())
}
