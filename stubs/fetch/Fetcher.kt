// Stand-in for Glide's DataFetcher (invented name fetch.Fetcher).
package fetch

/**
 * Empty, unlike Glide's DataFetcher, which declares loadData, cleanup and cancel.
 */
interface Fetcher
