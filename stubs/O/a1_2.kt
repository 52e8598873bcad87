// Stand-in for Material3's LocalShapes (shrunk O.a1_2.a_4).
package O

object a1_2 {
    @JvmField
    val a_4 = R.b1_2 { Z0_2(E.f_2.a(12)) }
}
