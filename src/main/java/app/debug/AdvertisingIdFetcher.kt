package app.debug

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import b7.I_2

/**
 * Reads the advertising ID from Google Play Services and copies it to the clipboard.
 */
internal class AdvertisingIdFetcher(
    private val context: Context
) : suspend (I_2) -> Unit {
    override suspend operator fun invoke(i: I_2) {
        // getAdvertisingIdInfo blocks, and it throws when it is called on the main thread, so it
        // must run off that thread.
        DebugUtils.copyToClipboard(context, AdvertisingIdClient.getAdvertisingIdInfo(context).id)
    }
}
