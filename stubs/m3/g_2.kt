// Stand-in for a shrunk adapter-lookup key (m3.g_2): the type (a) an adapter is wanted for.
package m3

class g_2(@JvmField val a: Class<*>)
