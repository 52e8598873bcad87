// Stand-in for Glide's DefaultImageHeaderParser.Reader (invented name header.ByteReader).
package header

interface ByteReader {
    fun skipBytes(j: Long): Long

    fun readShort(): Short

    fun readInt(): Int
}
