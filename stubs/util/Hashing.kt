// Stand-in for Glide's Util hex table (invented name util.Hashing).
package util

object Hashing {
    @JvmField val hexChars = "0123456789abcdef".toCharArray()
}
