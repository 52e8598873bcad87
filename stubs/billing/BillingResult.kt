package billing

// Stand-in for Play Billing's BillingResult: a response code (0 ok, 1 user canceled, -1 disconnected ...) and message.
data class BillingResult(@JvmField val responseCode: Int, @JvmField val debugMessage: String)
