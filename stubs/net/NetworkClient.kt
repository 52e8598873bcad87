// Stand-in for Lottie's LottieNetworkFetcher (invented name net.NetworkClient): opens a URL's body.
package net

import java.io.InputStream

fun interface NetworkClient {
    /**
     * Returns the body stream itself, while Lottie's fetchSync returns a LottieFetchResult.
     */
    fun fetch(url: String): InputStream
}
