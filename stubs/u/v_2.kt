// Stand-in for the animated z-index holder of AnimatedContent's children (shrunk u.v_2): `c` is the zIndex state.
package u

class v_2(@JvmField val c: R.g0_2 = R.FloatState(0f))
