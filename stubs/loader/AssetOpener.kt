// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory (invented name loader.AssetOpener).
package loader

import android.content.res.AssetManager
import fetch.Fetcher

interface AssetOpener {
    fun openAsset(manager: AssetManager, path: String): Fetcher
}
