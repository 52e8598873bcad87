// Stand-in for animation-core's InfiniteTransition (shrunk v.L): `a` its animations (v.H_2), `b` the state that asks
// for its children to be refreshed once one is added.
package v

import androidx.compose.runtime.collection.MutableVector

class L {
    @JvmField val a = MutableVector<H_2>()
    @JvmField val b: R.c0_2 = R.SnapshotState(false)
}
