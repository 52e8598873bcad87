package pools

// Stand-in for kotlinx-serialization's CharArrayPool (invented name): pooled char arrays and their total size.
class CharPools {
    var total = 0
    val arrays = ArrayDeque<CharArray>()

    companion object {
        @JvmField val shared = CharPools()
    }
}
