package app.debug

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.CoroutineScope

/**
 * Reads the advertising ID from Google Play Services and copies it to the clipboard.
 */
internal class AdvertisingIdFetcher(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(i: CoroutineScope) {
        // getAdvertisingIdInfo blocks, and it throws when it is called on the main thread, so it
        // must run off that thread.
        DebugUtils.copyToClipboard(context, AdvertisingIdClient.getAdvertisingIdInfo(context).id)
    }
}
