// Stand-in for a scroll-delta accumulator (shrunk y.b1_2): `e` the amount not handed on yet.
package y

class b1_2 {
    @JvmField
    var e = 0f
}
