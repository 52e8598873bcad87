/*
 * Repeatedly requests a code and pushes changes to a listener and to the poll state until a
 * request fails. Each round builds a CodeFetcher on the shared client, reports a new non-empty
 * code once and updates the redeem flags. It then waits for the server-given interval before the
 * next round.
 */
package generatecode

import android.content.Context
import android.util.Log
import io.ktor.client.HttpClient
import kotlinx.coroutines.delay
import viewmodel.PollCallback
import viewmodel.PollState
import results.CodeError
import results.CodeSuccess

suspend fun pollCode(
    httpClient: HttpClient,
    uid: String,
    context: Context,
    versionCode: Int,
    minVersionCode: Int,
    version: String,
    callback: PollCallback,
    state: PollState,
    isAd: Boolean
) {
    // With versionCode 10, minimum 12 and no isAd, nothing is sent and the listener is never
    // called.
    var keepPolling = versionCode >= minVersionCode || isAd
    if (keepPolling) {
        var delayPeriod = 0
        var existingCode: String? = null
        while (keepPolling) {
            when (val result = CodeFetcher(httpClient).generateCode(uid, version, context, isAd)) {
                is CodeError -> {
                    Log.e("GenerateCode", "Error during polling: ${result.type}")
                    keepPolling = false
                    callback.listener.onCode(null)
                }
                is CodeSuccess -> {
                    val codeResponse = result.value as CodeResponse
                    delayPeriod = codeResponse.pollInterval
                    val code = codeResponse.code
                    // Each code is compared only with the previous one, so codes A, A, B reach the
                    // listener twice.
                    code.takeIf(String::isNotEmpty)?.let {
                        if (it != existingCode) {
                            existingCode = it
                            callback.listener.onCode(codeResponse)
                            Log.d("GenerateCode", "Fetched new code: $it")
                        }
                    }
                    state.hasRedeem.value = codeResponse.redeem != null
                    codeResponse.redeem?.let {
                        // The time is in seconds since the epoch; with now at 1000, a redeemTime
                        // from 995 through 1005 clears the flag and 1006 does not.
                        val now = System.currentTimeMillis() / 1000
                        Log.d("Times: ", "now: $now redeem: ${it.redeemTime}")
                        // Only a redeem within five seconds of now resets the flag
                        if (it.redeemTime in (now - 5)..(now + 5)) {
                            state.isCodeRedeemed.value = false
                        }
                    }
                }
            }
            // After an error this still waits once with the last interval, which is zero if no
            // round succeeded.
            delay(delayPeriod * 1000L)
        }
    }
}
