/*
 * Handles a price and currency for one captured Purchase. It round-trips the purchase through Gson
 * into a mutable map, so the purchase's fields become entries next to the added "price" and
 * "currencyCode" keys. Re-encoding that map yields the JSON string given to
 * BillingHelper.jsonSink.
 */
package purchasing

import com.android.billingclient.api.Purchase

import com.google.gson.Gson
import purchasing.BillingHelper.jsonSink

import kotlin.jvm.functions.Function2

class PriceJsonCallback(@JvmField val purchase: Purchase) :
    Function2<Double, String?, Unit> {

    // Serializes the purchase, adds price and currency, and passes the JSON on
    override fun invoke(price: Double, currency: String?) {
        val codec = Gson()
        val map = (codec.fromJson(
            codec.toJson(purchase),
            MapTypeToken()
        ) as MutableMap<String, Any?>).apply {
            put("price", price)
            put("currencyCode", currency)
        }
        jsonSink(codec.toJson(map))
    }

}
