// Stand-in for a bring-into-view request of a scrollable container (shrunk y.i): `a` gives the bounds to bring into
// view, `b` resumes the caller once it is in view.
package y

import kotlin.coroutines.Continuation

class i(@JvmField val a: () -> j0.d_2?, @JvmField val b: Continuation<Unit>)
