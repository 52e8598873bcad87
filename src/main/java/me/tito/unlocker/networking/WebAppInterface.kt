/*
 * Exposes two methods to the page. getProducts queries product details grouped by type and answers
 * once every group has replied; purchase looks up one product and launches its flow. Both re-post
 * their work onto the main thread through one Handler. Construction replaces BillingHelper's
 * shared result callback, so the bridge built last receives purchase outcomes.
 */
package me.tito.unlocker.networking

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.navigation.NavController
import app.purchase.LambdaDispatcher
import app.webview.DateResponse
import kotlin.jvm.internal.Ref
import me.tito.unlocker.MainActivity
import org.json.JSONArray
import org.json.JSONObject
import purchasing.BillingHelper
import purchasing.ProductMapper
import viewmodel.DialogViewModel
import viewmodel.PollState
import webbridge.WebAppTask

/**
 * The splash page's bridge ("AndroidInterface"): the page asks for its product list and starts purchases; answers
 * and purchase outcomes go back to the page through WebAppTask. Calls arrive on the WebView's thread and run on the
 * main thread.
 */
class WebAppInterface(
    private val context: Context,
    val webView: WebView,
    navController: NavController,
    hasPlus: Boolean,
    pollState: PollState,
    dialogViewModel: DialogViewModel,
    private val rewards: Map<String, Pair<String, DateResponse.TimeCode>>,
    fromPlus: Boolean,
) {
    /**
     * A handler on the main looper; every bridge call hops through it before touching billing.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * A missing product id is sent as JSON null, for example
     * {"result":"failure","productId":null}.
     */
    init {
        // Purchase outcomes ("success"/"failure" with the product id) go to the page.
        BillingHelper.resultCallback = { result, productId ->
            webView.post(WebAppTask(this, JSONObject().put("result", result).put("productId", productId ?: JSONObject.NULL).toString(), 1))
        }
    }

    /** [productIds]: a JSON array of ids. One query per product type; the page gets {"programs":[...]} when all are in. */
    @JavascriptInterface
    fun getProducts(productIds: String) {
        main.post {
            // A malformed array makes JSONArray throw JSONException inside the posted block on the
            // main thread.
            val ids = JSONArray(productIds).let { array -> List(array.length()) { array.getString(it) } }
            // Example: for ["a","b","c"] where a and c share one type and b has another, this
            // gives two groups and so two queries.
            val byType = ids.groupBy(BillingHelper::getProductType)
            val results = ArrayList<Map<String, Any?>>()
            // pending starts at the group count and, together with results, is shared by every
            // ProductMapper, so all groups fill one list and one count.
            val pending = Ref.IntRef().apply { element = byType.size }
            // Quantities are parsed from strings; a value that is not an integer becomes 0.
            val quantities = rewards.mapValues { it.value.first.toIntOrNull() ?: 0 }
            val onComplete = LambdaDispatcher(this, 17)
            // With no ids there are no groups and no queries, so completion runs at once with the
            // empty list.
            if (byType.isEmpty()) onComplete(results)
            byType.forEach { (type, group) ->
                BillingHelper.queryProductDetails(type, group, ProductMapper(results, pending, onComplete, quantities)::invoke)
            }
        }
    }

    /** Buys [productId]: subscriptions launch with their first offer (kind 14), one-time products from MainActivity (kind 15). */
    @JavascriptInterface
    fun purchase(productId: String) {
        main.post {
            // Set before the query; the purchase listener in MainActivity clears it when an
            // outcome arrives.
            BillingHelper.isLaunching = true
            val type = BillingHelper.getProductType(productId)
            // Kind 15 is used only for in-app products when the context is MainActivity;
            // everything else uses kind 14. The cast to Activity throws for any other context.
            val launch = LambdaDispatcher(context as Activity, if (type == "inapp" && context is MainActivity) 15 else 14)
            // The details result goes to kind 16, which wraps the launcher chosen above.
            BillingHelper.queryProductDetails(type, listOf(productId), LambdaDispatcher(launch, 16))
        }
    }
}
