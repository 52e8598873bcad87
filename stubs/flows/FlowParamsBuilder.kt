package flows

import billing.ProductParams
import updates.UpdateParams

// Stand-in for Play Billing's BillingFlowParams.Builder (kind 5): the products to buy and the flow's options.
class FlowParamsBuilder(kind: Int) {
    var hasPackage = false
    var updateParams: UpdateParams? = null
    var extras: ArrayList<Any>? = null
    /**
     * Nothing checks the list, but Play Billing's build() rejects an empty product list.
     */
    var productParams: List<ProductParams> = emptyList()
}
