// Stand-in for Play Integrity's internal provider (shrunk b5.m_2).
package b5

fun interface m_2 {
    fun a(): Any
}
