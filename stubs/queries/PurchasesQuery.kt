package queries

import builders.PurchasesQueryBuilder

// Stand-in for Play Billing's QueryPurchasesParams: the product type whose purchases are asked for.
class PurchasesQuery(builder: PurchasesQueryBuilder) {
    val productType: String = builder.productType ?: throw IllegalArgumentException("Product type must be set")
}
