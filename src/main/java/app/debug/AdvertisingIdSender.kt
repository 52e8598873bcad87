package app.debug

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs AdvertisingIdFetcher on the IO dispatcher.
 */
internal class AdvertisingIdSender(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(i: CoroutineScope) {
        // The fetch runs on the IO dispatcher instead of in the caller's context.
        withContext(Dispatchers.IO, AdvertisingIdFetcher(context))
    }
}
