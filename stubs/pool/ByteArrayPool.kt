// Stand-in for Glide's ArrayPool (invented name pool.ByteArrayPool): hands out a pooled byte array at
// least as large as asked, or a new one; put returns an array to the pool.
package pool

class ByteArrayPool {
    val free = ArrayList<ByteArray>()

    @Synchronized
    fun get(type: Class<*>, size: Int): Any {
        require(type == ByteArray::class.java) { "Only byte arrays are pooled" }
        val index = free.indexOfFirst { it.size >= size }
        return if (index >= 0) free.removeAt(index) else ByteArray(size)
    }

    @Synchronized
    fun put(array: Any) {
        // Keeps every array, without LruArrayPool's size cap or eviction.
        free.add(array as ByteArray)
    }
}
