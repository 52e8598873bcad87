// Stand-in for Lottie's network cache provider (invented name storage.CacheDirectoryLocator): a folder
// in the app's cache directory.
package storage

import android.content.Context
import java.io.File

class CacheDirectoryLocator(private val context: Context) {
    fun cacheDir() = File(context.cacheDir, "lottie_network_cache")
}
