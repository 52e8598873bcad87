// Stand-in for Glide's ModelLoaderFactory (invented name loader.RequestParams).
package loader

interface RequestParams {
    fun createLoader(registry: LoaderRegistry): TokenUtils
}
