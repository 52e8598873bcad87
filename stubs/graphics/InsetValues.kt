// Stand-in for AndroidX's Insets (invented name graphics.InsetValues): Android's own Insets.
package graphics

typealias InsetValues = android.graphics.Insets
