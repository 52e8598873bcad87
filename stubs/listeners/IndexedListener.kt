package listeners

import billing.BillingResult
import com.android.billingclient.api.Purchase
import purchasing.BillingHelper

// Stand-in for the purchases response listener (invented name; kind 15): consumes each one-time purchase found, so
// its pack can be bought again.
class IndexedListener(kind: Int) : (BillingResult, List<Purchase>) -> Unit {
    override fun invoke(result: BillingResult, purchases: List<Purchase>) {
        for (purchase in purchases) BillingHelper.billingClient.consume(purchase.c.optString("purchaseToken"))
    }
}
