// Stand-in for Compose's semantics modifier (shrunk I0.k_2.a): Modifier.semantics(mergeDescendants, properties).
package I0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: d0.q_2, mergeDescendants: Boolean, properties: Function1<*, *>): d0.q_2 =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}
