// Stand-in for Glide's AssetPathFetcher (invented name fetch.AssetStreamFetcher): the asset path and its kind (0 a
// stream, other kinds a file descriptor); nothing here loads it.
package fetch

import android.content.res.AssetManager

class AssetStreamFetcher(manager: AssetManager, val path: String, val kind: Int) : Fetcher
