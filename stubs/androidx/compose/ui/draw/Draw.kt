// Stand-in for Compose UI's clipToBounds and paint modifiers (kept as data; paint names its painter on the node).
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

fun Modifier.clipToBounds(): Modifier = j(d0.Element("clipToBounds"))

fun Modifier.paint(painter: Painter, alignment: Alignment, contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?): Modifier =
    j(object : d0.Element("paint", painter, alignment, contentScale, alpha, colorFilter) {
        override fun applyTo(node: R.UiNode) {
            // Only the painter reaches the node, and alignment, scale, alpha and filter are
            // ignored.
            node.attrs["painter"] = painter
        }
    })
