// Stand-in for a shrunk annotation set (m3.m_2): the annotations (a) an adapter is made with.
package m3

class m_2(@JvmField val a: List<Annotation>)
