// Stand-in for Compose foundation's real-name layouts and layout modifiers: the same recorded nodes and modifier data
// as the compiled form.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

typealias Arrangement = A.j
typealias PaddingValues = A.J_2

fun PaddingValues(horizontal: Dp, vertical: Dp): PaddingValues = A.J_2(horizontal.a, vertical.a, horizontal.a, vertical.a)

interface ColumnScope {
    fun Modifier.align(alignment: Alignment): Modifier = j(d0.Element("align", alignment))

    companion object : ColumnScope
}

interface BoxScope {
    companion object : BoxScope
}

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement = Arrangement.c,
    horizontalAlignment: Alignment = Alignment.Start,
    content: ColumnScope.() -> Unit,
) {
    // verticalArrangement and horizontalAlignment are dropped, and no child is placed.
    R.p.current.emit("Column", modifier) { ColumnScope.content() }
}

fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.a, content: BoxScope.() -> Unit) {
    // contentAlignment is dropped.
    R.p.current.emit("Box", modifier) { BoxScope.content() }
}

fun Spacer(modifier: Modifier) {
    R.p.current.emit("Spacer", modifier)
}

fun Modifier.fillMaxSize(): Modifier = j(c_2.b)

fun Modifier.fillMaxWidth(): Modifier = j(c_2.a)

fun Modifier.height(height: Dp): Modifier = c_2.b(this, height.a)

fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = a.e(this, x.a, y.a)

fun Modifier.padding(all: Dp): Modifier = a.h(this, all.a)

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = a.i(this, horizontal.a, vertical.a)
