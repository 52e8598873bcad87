// Stand-in for Glide's Encoder (invented name encode.DataEncoder).
package encode

import java.io.File

interface DataEncoder {
    fun encodeToFile(data: Any, file: File, options: EncodeOptions): Boolean
}
