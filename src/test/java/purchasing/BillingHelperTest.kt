/*
 * Checks BillingHelper and WebAppInterface together on a launched app, reading each result from
 * the last script evaluated in its WebView. bridge() first waits until the app has registered
 * AndroidInterface, which happens during start-up. The tests cover the product list the page gets,
 * purchases that fail before or without payment, and paid purchases. Paid purchases must be
 * reported to /api/purchase and refresh the user's redeemed codes. BillingHelper's resultCallback,
 * isLaunching and billingClient are fields the tests set directly.
 */
package purchasing

import app.webview.DateResponse
import backend.Backend
import billing.BillingTag
import me.tito.unlocker.MainActivity
import me.tito.unlocker.networking.WebAppInterface
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class BillingHelperTest {
    @Before
    fun reset() = Backend.reset()

    private fun page(app: MainActivity) = shadowOf(app.webView).lastEvaluatedJavascript

    private fun bridge(app: MainActivity): WebAppInterface {
        Ui.until { shadowOf(app.webView).getJavascriptInterface("AndroidInterface") != null }
        return shadowOf(app.webView).getJavascriptInterface("AndroidInterface") as WebAppInterface
    }

    @Test
    fun productListReachesThePageWithPaidPricesAndRewards() {
        val app = Ui.launch()
        val rewards = mapOf("unlock_pack_small" to ("3" to DateResponse.TimeCode.WEEK))
        // Built directly with its own reward map, in which only unlock_pack_small gets a reward.
        WebAppInterface(app, app.webView, app.navController, false, app.pollState, app.dialogViewModel, rewards, false)
            .getProducts("""["monthly_subscription","unlock_pack_small","yearly_subscription","unlock_pack_large"]""")
        Ui.settle()
        val programs = JSONObject(page(app).removePrefix("setPrograms(").removeSuffix(")")).getJSONArray("programs")
        val shown = List(programs.length()) { i ->
            val a = programs.getJSONObject(i).getJSONObject("attributes")
            val offer = a.getJSONArray("offers").getJSONObject(0)
            listOf(a["offerName"], a["name"], a["quantity"], offer["priceFormatted"], offer["price"], offer["currencyCode"], a.getJSONObject("description")["standard"])
                .joinToString("|")
        }
        // Asked for monthly, small, yearly and large, the page gets monthly, yearly, small and
        // large: subscriptions come first and each group keeps the order asked. quantity is 3 only
        // where the reward map names the product.
        assertEquals(
            listOf(
                "monthly_subscription|Monthly subscription|0|$4.99|4.99|USD|Monthly subscription to every unlock",
                "yearly_subscription|Yearly subscription|0|$39.99|39.99|USD|Yearly subscription to every unlock",
                "unlock_pack_small|Small pack|3|$0.99|0.99|USD|Small pack of unlocks",
                "unlock_pack_large|Large pack|0|$4.99|4.99|USD|Large pack of unlocks",
            ), shown
        )
    }

    @Test
    fun unpaidOrUnstartedPurchaseReportsFailure() {
        val app = Ui.launch()
        bridge(app).purchase("unlock_pack_small")
        Ui.settle()
        assertEquals("""purchaseResult({"result":"failure","productId":null})""", page(app))
        // A failed purchase must not leave isLaunching set.
        assertFalse(BillingHelper.isLaunching)

        val results = ArrayList<List<Any?>>()
        // From here on, results go to this callback instead of the page, so both failures below
        // are collected.
        BillingHelper.resultCallback = { result, id -> results.add(listOf(result, id)) }
        bridge(app).purchase("gift_subscription")
        Ui.settle()
        // isLaunching is forced on and a disconnected BillingTag is put in as the client;
        // launching its first product must fail and clear the flag.
        BillingHelper.isLaunching = true
        val disconnected = BillingTag(app) { _, _ -> }
        BillingHelper.billingClient = disconnected
        BillingHelper.launchBillingFlow(disconnected.catalogue[0], null, app)
        assertEquals(listOf(listOf("failure", null), listOf("failure", null)), results)
        assertFalse(BillingHelper.isLaunching)
        // No failed purchase is reported to the backend.
        assertTrue(Backend.received("/api/purchase").isEmpty())
    }

    @Test
    fun paidPurchasesAreReportedWithPriceAndSubscriptionIsKept() {
        val app = Ui.launch()
        val refreshes = { Backend.received("/redeemedCodes").count { it.query["uid"] == app.uid } }
        // Waits for the one redeemed-code refresh of start-up, so that each paid purchase can be
        // seen adding one more.
        Ui.until { refreshes() == 1 }
        val small = BillingHelper.billingClient.setPurchase("unlock_pack_small")
        bridge(app).purchase("unlock_pack_small")
        Ui.until { Backend.received("/api/purchase").size == 1 && refreshes() == 2 }
        assertEquals("""purchaseResult({"result":"success","productId":"unlock_pack_small"})""", page(app))
        val report = Backend.received("/api/purchase")[0]
        assertEquals(listOf(app.uid, app.versionName), listOf(report.query["uid"], report.query["ver"]))
        val json = JSONObject(report.body)
        assertEquals(listOf(0.99, "USD", small.originalJson), listOf(json["price"], json["currencyCode"], json["originalJson"]))
        // A one-time pack leaves isSubscribed false and subscriptionLoading true; the monthly
        // subscription below turns them to true and false.
        assertEquals(listOf(false, true), listOf(app.isSubscribed.value, app.subscriptionLoading.value))

        BillingHelper.billingClient.setPurchase("monthly_subscription")
        bridge(app).purchase("monthly_subscription")
        Ui.until { Backend.received("/api/purchase").size == 2 }
        // The monthly report carries its 4.99 price.
        assertEquals(4.99, JSONObject(Backend.received("/api/purchase")[1].body)["price"])
        assertEquals(listOf(true, false), listOf(app.isSubscribed.value, app.subscriptionLoading.value))
        assertEquals("""purchaseResult({"result":"success","productId":"monthly_subscription"})""", page(app))
    }
}
