// Stand-in for Glide's MultiModelLoaderFactory (invented name loader.LoaderRegistry); the asset
// loader's factory takes it but needs nothing from it.
package loader

/**
 * Empty, unlike Glide's MultiModelLoaderFactory, which builds loaders.
 */
class LoaderRegistry
