// Stand-in for Play Integrity's StandardIntegrityTokenRequest (shrunk W4.o_2): request hash and verdict opt-outs.
package W4

class o_2(@JvmField val a: String, @JvmField val b: Any)
