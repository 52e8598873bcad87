// Stand-in for Compose UI's ZIndexNode (shrunk d0.v_2): `n` is the zIndex its layout places the content at.
package d0

class v_2(@JvmField var n: Float)
