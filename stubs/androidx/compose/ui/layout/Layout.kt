// Stand-in for Compose UI's Layout, ContentScale and measuring: a Layout node is measured once with the incoming
// constraints (none here: all zero) and records the size its measure policy gives.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

class ContentScale private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        val Fit = ContentScale("Fit")
        val Crop = ContentScale("Crop")
    }
}

class Constraints(val minWidth: Int = 0, val minHeight: Int = 0)

class MeasureResult(val width: Int, val height: Int)

object MeasureScope {
    /**
     * Runs placement at once, while Compose defers it to the placement pass.
     */
    fun layout(width: Int, height: Int, placementBlock: () -> Unit): MeasureResult = MeasureResult(width, height).also { placementBlock() }
}

fun Layout(modifier: Modifier, measurePolicy: MeasureScope.(List<Any>, Constraints) -> MeasureResult) {
    R.p.current.emit("Layout", modifier, {
        val result = MeasureScope.measurePolicy(emptyList(), Constraints())
        attrs["size"] = "${result.width}x${result.height}"
    })
}
