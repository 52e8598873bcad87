// Stand-in for shrunk adapter-lookup options (m3.b_2): the annotation types to keep (a; empty keeps all).
package m3

class b_2(@JvmField val a: Set<Class<out Annotation>> = emptySet())
