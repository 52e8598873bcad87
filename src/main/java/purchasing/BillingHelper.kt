/*
 * Holds the shared billing client and the callbacks that Play Billing results are routed to. It
 * also builds and validates the parameter objects for three requests: querying in-app purchases,
 * launching a purchase flow and querying product details. billingClient is lateinit, so it must be
 * assigned before any of these calls, or Kotlin throws UninitializedPropertyAccessException.
 * Launch failures are reported through resultCallback, and product details reach the caller's
 * callback asynchronously.
 */
package purchasing

import adapters.CallbackAdapter

import android.app.Activity
import android.text.TextUtils

import app.cache.AppHelper

import billing.BillingTag
import billing.ParamsValidator
import billing.ProductDetailsHolder
import billing.ProductParams
import billing.ProductSpec

import builders.PurchasesQueryBuilder

import com.google.android.gms.internal.play_billing.C_2

import dialogs.ProductParamsBuilder

import events.DefaultEventCallback

import flows.FlowParamsBuilder

import listeners.IndexedListener

import products.ProductBuilder

import queries.PurchasesQuery

import sinks.DefaultSink

import strings.StringMatch

import support.ProductDetailsQuery

import updates.UpdateParams

object BillingHelper {
lateinit var billingClient: BillingTag

/**
 * Reset to false here when a launch fails; it is not set to true in this object.
 */
var isLaunching: Boolean = false
val productIds: LinkedHashSet<String> = LinkedHashSet()
var isEnabled: Boolean = true
/**
 * Sinks that can be replaced at run time. PriceJsonCallback writes purchase JSON to jsonSink, and
 * a failed launch sends ("failure", null) to resultCallback.
 */
var jsonSink: (String) -> Unit = DefaultSink(14)
var logHandler: (Boolean) -> Unit = DefaultSink(15)
var resultCallback: (String, Any?) -> Unit = DefaultEventCallback(4)


fun queryPurchases() {
    val builder = PurchasesQueryBuilder()
    builder.productType = "inapp"
    val query = PurchasesQuery(builder)
    // Only in-app purchases are queried; results go to IndexedListener(15).
    billingClient.queryPurchasesAsync(query, IndexedListener(15))
}

fun getProductType(id: String): String {
    // Ids that StringMatch matches against "subscription" are queried as "subs"; all others are
    // queried as "inapp".
    return if (StringMatch.matches(id, "subscription", false)) {
        "subs"
    } else {
        "inapp"
    }
}


fun launchBillingFlow(
    productDetails: ProductDetailsHolder,
    subOfferId: String?,
    activity: Activity
) {
    val paramsBuilder = ProductParamsBuilder(25, false)
    paramsBuilder.productDetails = productDetails
    // The one-time offer token is applied first. A non-null subOfferId overrides it, and an empty
    // subOfferId is rejected.
    if (productDetails.oneTimeOffer() != null) {
        productDetails.oneTimeOffer()!!.offerToken?.let { offerToken ->
            paramsBuilder.offerToken = offerToken
        }
    }
    if (subOfferId != null) {
        if (TextUtils.isEmpty(subOfferId)) {
            throw IllegalArgumentException("offerToken can not be empty")
        }
        paramsBuilder.offerToken = subOfferId
    }
    val details = paramsBuilder.productDetails
        ?: throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
    // A subscription product cannot be launched without some offer token.
    if (details.subscriptionOffers != null && paramsBuilder.offerToken == null) {
        throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
    }
    val paramsList = ArrayList(listOf(ProductParams(paramsBuilder)))
    val empty = paramsList.isEmpty()
    if (empty) {
        throw IllegalArgumentException("Details of the products must be provided.")
    }
    // Each product's params are checked by ParamsValidator before the flow params are built.
    paramsList.forEach(ParamsValidator())
    val dp = FlowParamsBuilder(5)
    dp.hasPackage = (!empty && !paramsList[0].productDetails.packageName().isEmpty())
    if ((!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) &&
        !TextUtils.isEmpty(null)
    ) {
        throw IllegalArgumentException(
            "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
        )
    }
    dp.updateParams = UpdateParams(19)
    dp.extras = ArrayList()
    dp.productParams = C_2.n(paramsList)
    val ret = billingClient.launchBillingFlow(activity, dp)
    // A response code of 0 means the flow started. Any other code is reported as failure, and a
    // success is not reported here.
    if (ret.responseCode != 0) {
        isLaunching = false
        resultCallback("failure", null)
    }
}

/**
 * Every id becomes a ProductSpec of the same productType. A "first_party" type throws, and so does
 * a null type. play_pass_subs is left out of the same-type check, so ["inapp", "play_pass_subs"]
 * passes, while ["inapp", "subs"] throws.
 */
fun queryProductDetails(
    productType: String?,
    productIds: List<String>,
    callback: (List<ProductDetailsHolder>) -> Any?
) {
    val products = productIds.map { id ->
        val builder = ProductBuilder(1)
        builder.productId = id
        builder.productType = productType
        if ("first_party" == productType) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if (builder.productId == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if (builder.productType == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        ProductSpec(builder)
    }
    val helper = AppHelper(28, false)
    if (products.isEmpty()) {
        throw IllegalArgumentException("Product list cannot be empty.")
    }
    val hashSet = HashSet<String?>()
    for (product in products) {
        if (!"play_pass_subs".equals(product.productType)) {
            hashSet.add(product.productType)
        }
    }
    if (hashSet.size > 1) {
        throw IllegalArgumentException("All products should be of the same product type.")
    }
    helper.target = C_2.n(products)
    if (helper.target == null) {
        throw IllegalArgumentException("Product list must be set to a non empty list.")
    }
    val query = ProductDetailsQuery(helper)
    // The resulting list reaches callback through CallbackAdapter.
    billingClient.queryProductDetailsAsync(query, CallbackAdapter(callback, 16))
}
}
