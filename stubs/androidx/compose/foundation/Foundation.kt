// Stand-in for Compose foundation's real-name background, scroll state, verticalScroll (kept as data) and Image (e4.a.a).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun Modifier.background(color: Color): Modifier = androidx.compose.foundation.a.a(this, color.value, k0.F_2.a_4)

/**
 * Unlike Compose's ScrollState, this holds no scroll position.
 */
class ScrollState

fun rememberScrollState(): ScrollState = R.p.current.remember { ScrollState() }

fun Modifier.verticalScroll(state: ScrollState): Modifier = j(d0.Element("verticalScroll", state))

fun Image(painter: Any, contentDescription: String?) = e4.a.a(painter, contentDescription, null, null, null, 1f, null, R.p.current, 0, 0)
