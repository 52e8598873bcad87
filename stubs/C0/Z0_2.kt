// Stand-in for a ComposeView's pooling-container listener (shrunk C0.Z0_2): on release it disposes the view's
// composition (`a`; a.c() is disposeComposition).
package C0

class Z0_2(@JvmField val a: R.Composition)
