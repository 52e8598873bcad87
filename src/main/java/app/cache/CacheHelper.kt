/*
 * Keeps one downloaded animation in a folder supplied by the helper's target: cacheDirectory
 * prepares the folder, and writeTempFile streams data into a temp file whose name comes from
 * cacheFileName.
 */
package app.cache

import storage.CacheDirectoryLocator
import java.io.File
import java.io.InputStream

/**
 * The animation's file cache. provider is the kind-2 AppHelper, whose CacheDirectoryLocator names the
 * folder. Files are named after the animation's URL, with every non-word character dropped.
 */
class CacheHelper(private val provider: AppHelper) {
    /** The cache folder, made if missing; a plain file in its place is deleted first. */
    fun cacheDirectory(): File {
        // The cast throws ClassCastException when provider.target is not a CacheDirectoryLocator.
        val dir = (provider.target as CacheDirectoryLocator).cacheDir()
        if (dir.isFile) dir.delete()
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Copies stream into the temp file for format and closes stream. */
    fun writeTempFile(stream: InputStream, format: CacheFormat): File {
        val file = File(cacheDirectory(), cacheFileName(format, true))
        // Both streams are closed even if copying fails, and an existing temp file of the same
        // format is overwritten.
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    companion object {
        private const val URL = "https://assets.example/lock-dark-blue.json"

        /**
         * Example: a URL "a/b-c.json" becomes "abcjson", so the JSON temp file is
         * "lottie_cache_abcjson.temp.json".
         */
        fun cacheFileName(format: CacheFormat, temp: Boolean): String =
            "lottie_cache_" + URL.replace(Regex("\\W+"), "") + if (temp) format.tempExtension() else format.extension
    }
}
