package billing

import products.ProductBuilder

// Stand-in for Play Billing's QueryProductDetailsParams.Product, built from its builder.
class ProductSpec(builder: ProductBuilder) {
    val productId: String = builder.productId!!
    val productType: String = builder.productType!!
}
