// Stand-in for Glide's ModelLoader (invented name loader.TokenUtils).
package loader

import android.net.Uri
import fetch.Fetcher

interface TokenUtils {
    fun handles(model: Uri): Boolean

    fun buildFetcher(model: Uri): Fetcher
}
