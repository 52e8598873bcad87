// Stand-in for Compose UI's real-name Modifier, Alignment and zIndex: the same data as the shrunk names.
package androidx.compose.ui

typealias Modifier = d0.q_2
typealias Alignment = d0.b_2

fun Modifier.zIndex(zIndex: Float): Modifier = j(d0.Element("zIndex", zIndex))
