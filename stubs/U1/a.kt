// Stand-in for the shrunk string-concatenation helper U1.a: c(value, prefix, suffix) = prefix + value + suffix.
package U1

object a {
    @JvmStatic
    fun c(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
