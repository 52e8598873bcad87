/*
 * Receives one batch of product details and turns each product into a flat map of display fields.
 * These fields are title, description, formatted and numeric price, currency, product id and
 * reward quantity. The batch is appended to a results list shared by reference, and a shared
 * counter is decremented. pendingCount must start at the number of expected batches, because
 * onComplete fires with the accumulated list only when the counter reaches exactly zero.
 */
package purchasing

import app.purchase.LambdaDispatcher

import billing.ProductDetailsHolder

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ProductMapper(
    @JvmField val results: ArrayList<Map<String, Any?>>,
    @JvmField val pendingCount: Ref.IntRef,
    @JvmField val onComplete: LambdaDispatcher,
    @JvmField val unlockRewards: Map<String, Int>
) : Function1<List<ProductDetailsHolder>, Unit> {
    override fun invoke(list: List<ProductDetailsHolder>) {
        val items =
            list.map { p: ProductDetailsHolder ->
                val title = p.title
                val description = p.description
                val offerName = p.productId
                // The reward quantity is looked up by product id and defaults to 0 when the id is
                // absent.
                val quantity = unlockRewards[offerName] ?: 0

                // One-time offer first, else the first paid subscription phase
                val (formatted, price, currency) = when {
                    p.oneTimeOffer() != null -> Triple(
                        p.oneTimeOffer()!!.formattedPrice,
                        p.oneTimeOffer()!!.priceMicros / 1_000_000.0,
                        p.oneTimeOffer()!!.currencyCode
                    )

                    p.subscriptionOffers != null -> {
                        // Free phases, such as a trial at 0 micros, are skipped. Phases [0,
                        // 4_990_000] give a price of 4.99. When no phase is paid, empty strings
                        // and 0.0 are used.
                        val phase = p.subscriptionOffers!!
                            .flatMap { it.pricingPhases.phaseList }
                            .firstOrNull { it.priceMicros > 0 }

                        if (phase != null) {
                            Triple(phase.formattedPrice, phase.priceMicros / 1_000_000.0, phase.currencyCode)
                        } else {
                            Triple("", 0.0, "")
                        }
                    }

                    else -> Triple("", 0.0, "")
                }

                mapOf(
                    "title" to title,
                    "description" to description,
                    "priceFormatted" to formatted,
                    "price" to price,
                    "currencyCode" to currency,
                    "offerName" to offerName,
                    "quantity" to quantity
                )
            }

        results += items
        // Only the call that brings the counter to exactly zero triggers onComplete; earlier calls
        // just accumulate results.
        pendingCount.element--

        if (pendingCount.element == 0) {
            onComplete.invoke(results)
        }
    }

}
