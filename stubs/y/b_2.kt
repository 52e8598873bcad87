// Stand-in for foundation's BringIntoViewRequestPriorityQueue (shrunk y.b_2): `a` holds the pending requests (y.i).
package y

import androidx.compose.runtime.collection.MutableVector

class b_2 {
    @JvmField val a = MutableVector<i>()
}
