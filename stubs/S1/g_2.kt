// Stand-in for the shrunk throw helper S1.g_2: i(iterator) is the error for a sanitized-header rule,
// which this logger does not support (the shrinker kept no rule class).
package S1

object g_2 {
    @JvmStatic
    fun i(iterator: Iterator<*>): Throwable = UnsupportedOperationException("Sanitized header rule ${iterator.next()} is not supported")
}
