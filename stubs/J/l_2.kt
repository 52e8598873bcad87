// Stand-in for Compose's OffsetProvider (shrunk J.l_2): a() gives the current position (an Offset).
package J

fun interface l_2 {
    fun a(): Long
}
