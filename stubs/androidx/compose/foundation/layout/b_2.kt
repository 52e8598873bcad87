// Stand-in for Compose's BoxScopeInstance (shrunk androidx.compose.foundation.layout.b_2): `a` is align().
package androidx.compose.foundation.layout

object b_2 {
    @JvmField
    val a = this

    fun a(modifier: d0.q_2, alignment: d0.b_2): d0.q_2 = modifier.j(d0.Element("align", alignment))
}
