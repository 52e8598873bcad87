// Stand-in for Compose's focusRequester modifier (shrunk androidx.compose.ui.focus.a): `a(requester)` ties a
// FocusRequester to the node. Nothing takes keyboard focus in this stand-in, so the element is kept as data.
package androidx.compose.ui.focus

object a {
    @JvmStatic
    fun a(requester: Any?): d0.q_2 = d0.Element("focusRequester", requester)
}

/**
 * Has no requestFocus, unlike Compose's FocusRequester.
 */
class FocusRequester
