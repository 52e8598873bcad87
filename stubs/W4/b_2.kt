// Stand-in for Play Integrity's factory holder (shrunk W4.b_2): caches the one integrity component.
package W4

object b_2 {
    @JvmField var a: g2.g_2? = null
}
