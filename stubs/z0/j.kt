// Stand-in for Compose's ContentScale.Companion (shrunk z0.j): `a` is Crop.
package z0

object j {
    @JvmField
    val a = androidx.compose.ui.layout.ContentScale.Crop
}
