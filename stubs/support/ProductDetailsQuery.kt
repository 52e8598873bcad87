package support

import app.cache.AppHelper
import billing.ProductSpec

// Stand-in for Play Billing's QueryProductDetailsParams: the products its builder (an AppHelper) holds in target.
class ProductDetailsQuery(builder: AppHelper) {
    @Suppress("UNCHECKED_CAST")
    val products = builder.target as List<ProductSpec>
}
