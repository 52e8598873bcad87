// Stand-in for Play core's log formatter (shrunk M5.f_2.c): prefixes a message with its logger tag.
package M5

object f_2 {
    @JvmStatic
    fun c(tag: String, message: String): String = "$tag : $message"
}
