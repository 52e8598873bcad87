package billing

// Stand-in for Play Billing's table of prepared BillingResults.
object BillingResults {
    val ok = BillingResult(0, "")
    val userCanceled = BillingResult(1, "User canceled.")
    val disconnected = BillingResult(-1, "Service connection is disconnected.")
    val developerError = BillingResult(5, "Product details are required.")
    val itemNotOwned = BillingResult(8, "Item is not owned by the user.")
    val overrideFailed = BillingResult(6, "An error occurred while retrieving billing override.")
}
