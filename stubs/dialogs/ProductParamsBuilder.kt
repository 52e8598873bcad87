package dialogs

import billing.ProductDetailsHolder

// Stand-in for Play Billing's ProductDetailsParams.Builder (kind 25 of a merged builder class).
class ProductParamsBuilder(kind: Int, unused: Boolean) {
    /**
     * No build() check here, unlike Play Billing's builder, which requires the product details.
     */
    var productDetails: ProductDetailsHolder? = null
    var offerToken: String? = null
}
