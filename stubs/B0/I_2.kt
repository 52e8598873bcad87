// Stand-in for Compose UI's LayoutNodeDrawScope (shrunk B0.I_2): draws into a recording DrawScope (`a`, m0.d_2: each
// draw is written down as text); b() is drawContent, which records "content" and draws the node's own `content`.
package B0

class I_2(@JvmField val a: m0.d_2, private val content: (I_2) -> Unit = {}) {
    fun b() {
        a.drawn.add("content")
        content(this)
    }
}
