// Stand-in for Compose's Outline.Generic (shrunk k0.A_2): an outline given by a path (`a`).
package k0

class A_2(@JvmField val a: g_2)
