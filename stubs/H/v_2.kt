// Stand-in for a shrunk lookup result (H.v_2): its kind (a), the annotations (b) and the adapter (c).
package H

class v_2(@JvmField val a: Int, @JvmField val b: m3.m_2, @JvmField val c: Any)
