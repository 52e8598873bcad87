// Stand-in for Material3's real-name Button, ButtonDefaults, Icon and Text: the same recorded nodes as the compiled
// form (O.V0_2, O.u0_2, O.t1_2).
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

object ButtonDefaults {
    val ContentPadding = PaddingValues(24f, 8f, 24f, 8f)

    fun buttonColors(containerColor: Color): O.H_2.Colors = O.H_2.Colors(containerColor.value)
}

/**
 * Always enabled: there is no enabled parameter, unlike Material3's Button.
 */
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: O.H_2.Colors? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: A.T_2.() -> Unit,
) = O.V0_2.d(onClick, modifier, true, null, colors, null, null, contentPadding, null, { scope: Any?, _: Any?, _: Any? ->
    (scope as A.T_2).content()
}, R.p.current, 0, 0)

fun Icon(imageVector: Any, contentDescription: String?) =
    O.u0_2.a(imageVector, contentDescription, null, k0.q_2.i_2, R.p.current, 0, 0)

fun Text(
    text: String,
    modifier: Modifier? = null,
    color: Color = Color.Unspecified,
    fontSize: TextUnit? = null,
    style: TextStyle? = null,
) {
    val shown = if (color != Color.Unspecified) color else style?.color ?: Color.Unspecified
    O.t1_2.b(
        text, modifier, shown.value, (fontSize ?: style?.fontSize)?.value?.toLong() ?: 0L, null, null, null, 0L,
        null, null, 0L, 0, true, Int.MAX_VALUE, 1, null, null, R.p.current, 0, 0, 0,
    )
}
