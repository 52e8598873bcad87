package generatecode

import kotlinx.serialization.Serializable

/** One generateCode answer: the current code, seconds until the next poll, and the last redeem of it, if any. */
@Serializable
data class CodeResponse(
    val code: String,
    val pollInterval: Int,
    val redeem: RedeemedCode? = null
)
