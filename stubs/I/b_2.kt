// Stand-in for foundation's MinLinesConstrainer (shrunk I.b_2): the text configuration (`a_4` layout direction, `b` the
// style with defaults resolved, `c` the density, `d` the font resolver) that a min-lines height is measured for. `h` is
// the one constrainer kept for reuse (RewardHelpers.cachedTextLayout).
package I

class b_2(@JvmField val a_4: W0.k_2, @JvmField val b: K0.J_2, @JvmField val c: W0.c_2, @JvmField val d: P0.m_2) {
    companion object {
        @JvmField
        var h: b_2? = null
    }
}
