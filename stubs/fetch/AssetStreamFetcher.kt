// Stand-in for Glide's AssetPathFetcher (invented name fetch.AssetStreamFetcher): kind 0 opens the
// asset as a stream, other kinds as a file descriptor.
package fetch

import android.content.res.AssetManager
import java.io.Closeable

class AssetStreamFetcher(private val manager: AssetManager, val path: String, val kind: Int) : Fetcher {
    private var data: Closeable? = null

    override fun loadData(): Any = (if (kind == 0) manager.open(path) else manager.openFd(path)).also { data = it }

    override fun cleanup() {
        data?.close()
        data = null
    }
}
