package products

// Stand-in for Play Billing's QueryProductDetailsParams.Product.Builder (kind 1).
class ProductBuilder(kind: Int) {
    var productId: String? = null
    var productType: String? = null
}
