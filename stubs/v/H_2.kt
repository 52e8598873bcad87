// Stand-in for InfiniteTransition.TransitionAnimationState (shrunk v.H_2): a value running between `a` and `b`; it holds
// its current value (a state), starting at `a`.
package v

class H_2(@JvmField val a: Any?, @JvmField val b: Any?) : R.SnapshotState(a)
