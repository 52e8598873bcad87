// Stand-in for Lottie's LottieCompositionFactory (invented name composition.CompositionFactory): the
// composition is the parsed JSON object (Gson); the stream is closed after reading.
package composition

import android.content.Context
import com.google.gson.JsonParser
import java.io.InputStream
import java.util.zip.ZipInputStream

object CompositionFactory {
    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): LoadResult = try {
        // cacheKey is ignored and nothing is cached; Lottie stores the parsed composition under
        // that key.
        stream.reader(Charsets.UTF_8).use { LoadResult(JsonParser.parseReader(it).asJsonObject) }
    } catch (e: Exception) {
        LoadResult(null, e)
    }

    /** The first .json entry outside __MACOSX is the composition. */
    @JvmStatic
    fun fromZipStream(context: Context, zip: ZipInputStream, cacheKey: String?): LoadResult = zip.use {
        try {
            while (true) {
                val entry = zip.nextEntry ?: break
                if (!entry.name.contains("__MACOSX") && entry.name.endsWith(".json")) {
                    return LoadResult(JsonParser.parseReader(zip.reader(Charsets.UTF_8)).asJsonObject)
                }
            }
            LoadResult(null, IllegalArgumentException("Unable to parse composition"))
        } catch (e: Exception) {
            LoadResult(null, e)
        }
    }
}
