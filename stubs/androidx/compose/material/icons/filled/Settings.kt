// Stand-in for the Material icon Filled.Settings.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.NamedIcon

val Icons.Filled.Settings: NamedIcon get() = NamedIcon("Settings")
