// Stand-in for the holder (shrunk c7.d_2) of the Handler `c` on which delayed work (V3.k_2) is posted.
package c7

class d_2(@JvmField val c: android.os.Handler)
