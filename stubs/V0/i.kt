// Stand-in for Compose's TextAlign (shrunk V0.i): 3 is Center.
package V0

data class i(@JvmField val a: Int)
