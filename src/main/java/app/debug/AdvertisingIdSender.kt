package app.debug

import android.content.Context

import b7.I_2
import b7.M
import b7.X_2

/**
 * Runs AdvertisingIdFetcher on the X_2.c dispatcher.
 */
internal class AdvertisingIdSender(
    private val context: Context
) : suspend (I_2) -> Unit {
    override suspend operator fun invoke(i: I_2) {
        // The fetch runs through M.q with X_2.c instead of in the caller's context.
        M.q(X_2.c, AdvertisingIdFetcher(context))
    }
}
