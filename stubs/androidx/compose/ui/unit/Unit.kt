// Stand-in for Compose UI's dp and sp.
package androidx.compose.ui.unit

typealias Dp = W0.e_2

data class TextUnit(val value: Float)

val Int.dp: Dp get() = W0.e_2(toFloat())

val Int.sp: TextUnit get() = TextUnit(toFloat())
