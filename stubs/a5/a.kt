// Stand-in for Play's review error tables (shrunk a5.a): message and name by review error code.
package a5

object a {
    @JvmField val a: Map<Int, String> = mapOf(-1 to "The Play Store app is either not installed or not the official version.")
    @JvmField val b: Map<Int, String> = mapOf(-1 to "PLAY_STORE_NOT_FOUND")
}
