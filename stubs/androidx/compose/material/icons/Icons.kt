// Stand-in for Material icons: named vectors only, as nothing is drawn.
package androidx.compose.material.icons

object Icons {
    object Filled
}

data class NamedIcon(val name: String) {
    override fun toString() = name
}
