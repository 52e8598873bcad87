// Stand-in for a draggable's settings (shrunk y.T_2): `y_3` its orientation, `C` reverseDirection.
package y

class T_2(@JvmField var y_3: W_2, @JvmField var C: Boolean)
