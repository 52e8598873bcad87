// Stand-in for Compose UI's TextStyle (colour and size).
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/**
 * The default size is 0, where Compose leaves it unspecified.
 */
data class TextStyle(val color: Color = Color.Unspecified, val fontSize: TextUnit = TextUnit(0f))
