// Stand-in for the Material icon Filled.ArrowBackIosNew.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.NamedIcon

val Icons.Filled.ArrowBackIosNew: NamedIcon get() = NamedIcon("ArrowBackIosNew")
