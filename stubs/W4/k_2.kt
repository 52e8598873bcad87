// Stand-in for Play Integrity's StandardIntegrityToken (shrunk W4.k_2): the token string.
package W4

class k_2(@JvmField val a: String)
