// Stand-in for Compose's border modifier element (kept as data).
package androidx.compose.foundation

class BorderModifierNodeElement(width: Float, brush: Any?, shape: Any?) : d0.Element("border", width, brush, shape)
