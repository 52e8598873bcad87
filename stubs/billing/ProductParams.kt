package billing

import dialogs.ProductParamsBuilder

// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams, built from its builder.
class ProductParams(builder: ProductParamsBuilder) {
    val productDetails: ProductDetailsHolder = builder.productDetails!!
}
