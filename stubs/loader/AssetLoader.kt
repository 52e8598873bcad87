// Stand-in for Glide's AssetUriLoader (invented name loader.AssetLoader): file:///android_asset/ URIs
// become fetchers made by the factory.
package loader

import android.content.res.AssetManager
import android.net.Uri
import fetch.Fetcher

class AssetLoader(kind: Int, private val manager: AssetManager, private val factory: AssetOpener) : TokenUtils {
    override fun handles(model: Uri) =
        model.scheme == "file" && model.pathSegments.isNotEmpty() && model.pathSegments[0] == "android_asset"

    /**
     * No LoadData or cache key here; Glide keys the fetcher by the URI.
     */
    override fun buildFetcher(model: Uri): Fetcher =
        factory.openAsset(manager, model.toString().substring("file:///android_asset/".length))
}
