/*
 * JSON data for a redeemed code; the time arrives under the key redeem_time.
 */
package generatecode

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemedCode(
    val code: String,
    @SerialName("redeem_time")
    val redeemTime: Long,
    val url: String
)
