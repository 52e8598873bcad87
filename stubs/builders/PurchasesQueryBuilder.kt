package builders

// Stand-in for Play Billing's QueryPurchasesParams.Builder.
class PurchasesQueryBuilder {
    var productType: String? = null
}
