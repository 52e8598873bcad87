package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import flows.FlowParamsBuilder
import org.json.JSONObject
import queries.PurchasesQuery
import support.ProductDetailsQuery
import w2.e_2
import java.util.UUID

// Stand-in for Play Billing's BillingClient (invented name billing.BillingTag): connects at once, answers product
// queries from a small catalogue, and answers every purchase flow unpaid (the purchases listener gets "user
// canceled", no purchase) unless a test has set a purchase with setPurchase; queryPurchasesAsync answers from
// purchases so set. Listeners run before the call returns.
class BillingTag(private val context: Context, private val purchasesListener: (BillingResult, List<Purchase>?) -> Unit) {
    var isReady = false
        private set
    /**
     * Purchases live only in this instance, so a new BillingTag starts with none, whereas Play
     * Billing returns what the user's account owns.
     */
    private val purchases = LinkedHashMap<String, Purchase>()

    // Two one-time packs, a monthly subscription with a free week then a paid month, a yearly one.
    val catalogue: List<ProductDetailsHolder> = context.packageName.let { pkg ->
        fun oneTime(id: String, title: String, micros: Long, price: String) = ProductDetailsHolder(
            id, "inapp", title, "$title of unlocks", pkg, ProductDetailsHolder.OneTimeOffer(price, micros, "USD", "$id:offer"), null
        )
        fun subs(id: String, title: String, vararg phases: e_2) = ProductDetailsHolder(
            id, "subs", title, "$title to every unlock", pkg, null, listOf(OfferDetails("$id:offer", OfferDetails.PricingPhases(phases.toList())))
        )
        listOf(
            oneTime("unlock_pack_small", "Small pack", 990_000, "\$0.99"),
            oneTime("unlock_pack_large", "Large pack", 4_990_000, "\$4.99"),
            subs("monthly_subscription", "Monthly subscription", e_2("Free", 0, "USD"), e_2("\$4.99", 4_990_000, "USD")),
            subs("yearly_subscription", "Yearly subscription", e_2("\$39.99", 39_990_000, "USD"))
        )
    }

    fun startConnection(listener: (BillingResult) -> Unit) {
        isReady = true
        listener(BillingResults.ok)
    }

    // Products in query order; ids or types not in the catalogue are left out.
    fun queryProductDetailsAsync(query: ProductDetailsQuery, listener: (BillingResult, List<ProductDetailsHolder>) -> Unit) =
        if (!isReady) listener(BillingResults.disconnected, emptyList())
        else listener(BillingResults.ok, query.products.mapNotNull { q -> catalogue.find { it.productId == q.productId && it.productType == q.productType } })

    fun queryPurchasesAsync(query: PurchasesQuery, listener: (BillingResult, List<Purchase>) -> Unit) =
        if (!isReady) listener(BillingResults.disconnected, emptyList())
        else listener(BillingResults.ok, purchases.filterKeys { id -> catalogue.any { it.productId == id && it.productType == query.productType } }.values.toList())

    fun launchBillingFlow(activity: Activity, params: FlowParamsBuilder): BillingResult {
        if (!isReady) return BillingResults.disconnected
        val product = params.productParams.firstOrNull()?.productDetails ?: return BillingResults.developerError
        val purchase = purchases[product.productId]
        if (purchase != null) purchasesListener(BillingResults.ok, listOf(purchase)) else purchasesListener(BillingResults.userCanceled, null)
        return BillingResults.ok
    }

    // Consuming a one-time purchase removes it, so its product can be bought again.
    fun consume(purchaseToken: String): BillingResult =
        if (purchases.values.removeAll { it.c.optString("purchaseToken") == purchaseToken }) BillingResults.ok else BillingResults.itemNotOwned

    /** For tests only: purchase flows for [productId] end paid with the returned purchase until it is consumed. */
    fun setPurchase(productId: String): Purchase = Purchase(
        JSONObject().put("orderId", "GPA.${UUID.randomUUID()}").put("packageName", context.packageName).put("productId", productId)
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", UUID.randomUUID().toString())
            .put("quantity", 1).put("acknowledged", false).toString(), ""
    ).also { purchases[productId] = it }
}
