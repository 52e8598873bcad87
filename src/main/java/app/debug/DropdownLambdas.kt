/*
 * Keeps the anchor icon's lambda as one shared value, so every recomposition of DebugMenuContent
 * passes the same instance.
 */
package app.debug

import androidx.compose.material.icons.NamedIcon

/** The debug menu's composable lambdas: [anchorContent] is the anchor button's icon (Material's ArrowDropDown). */
internal object DropdownLambdas {
    val anchorContent: (R.p, Int) -> Unit = { composer, _ -> O.u0_2.a(NamedIcon("ArrowDropDown"), null, null, 0L, composer, 48, 12) }
}
