// Stand-in for Compose UI's painterResource: the compiled form's R4.a.l under its real name.
package androidx.compose.ui.res

fun painterResource(id: Int): R4.a.ResourcePainter = R4.a.l(id, R.p.current)
