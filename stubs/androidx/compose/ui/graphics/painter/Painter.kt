// Stand-in for Compose UI's Painter: what an image node shows.
package androidx.compose.ui.graphics.painter

/**
 * Has no intrinsicSize or onDraw, unlike Compose's Painter.
 */
abstract class Painter
