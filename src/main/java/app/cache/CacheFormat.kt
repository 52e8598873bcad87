/*
 * Each format's temp extension is its own extension with ".temp" in front, so JSON's is
 * ".temp.json".
 */
package app.cache

/** How a cached animation file is stored; the temp name gets ".temp" before the extension. */
enum class CacheFormat(val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    fun tempExtension() = ".temp$extension"
}
