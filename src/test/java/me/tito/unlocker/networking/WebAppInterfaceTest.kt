/*
 * Walks the app from its start screen to the plus page and drives the page's JavaScript bridge as
 * the page would. It closes the first screen offering Close, sets the reward map, and opens the
 * plus page with the + button. It then asks for products and starts a purchase, reading each
 * answer from the last script evaluated in the WebView. Closing the page must leave HOME as the
 * only back-stack entry.
 */
package me.tito.unlocker.networking

import app.navigation.AppNavigation
import app.webview.DateResponse
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class WebAppInterfaceTest {
    @Test
    fun plusPageFromHomeGetsCatalogueProgramsAndUnpaidPurchaseOutcome() {
        Backend.reset()
        val app = Ui.launch()
        Ui.until { app.composition.find("Close") != null }
        app.composition.click("Close")
        Ui.settle(100)
        // The reward map gives unlock_pack_small a quantity of 3, which the product list below
        // must carry.
        app.pollCallback.stateFlow.value = mapOf("unlock_pack_small" to ("3" to DateResponse.TimeCode.WEEK))
        app.composition.click("+")
        Ui.until { app.composition.find("Close") != null }
        val page = shadowOf(app.webView)
        // The page's start script must end with an argument saying the page was opened from plus
        // and that Google Play is present.
        assertEquals(true, page.lastEvaluatedJavascript.endsWith("{\"from_plus\":true,\"has_google_play\":true})"))

        val bridge = page.getJavascriptInterface("AndroidInterface") as WebAppInterface
        bridge.getProducts("[\"unlock_pack_small\",\"monthly_subscription\"]")
        Ui.settle(100)
        // The one-time price, then the subscription's first paid phase (its free week skipped); no reward: quantity 0.
        assertEquals(
            "setPrograms({\"programs\":[" +
                "{\"attributes\":{\"offerName\":\"unlock_pack_small\",\"quantity\":3,\"offers\":[{\"currencyCode\":\"USD\"," +
                "\"priceFormatted\":\"\$0.99\",\"price\":0.99}],\"description\":{\"standard\":\"Small pack of unlocks\"," +
                "\"trial\":true},\"name\":\"Small pack\"}}," +
                "{\"attributes\":{\"offerName\":\"monthly_subscription\",\"quantity\":0,\"offers\":[{\"currencyCode\":\"USD\"," +
                "\"priceFormatted\":\"\$4.99\",\"price\":4.99}],\"description\":{\"standard\":\"Monthly subscription to every " +
                "unlock\",\"trial\":true},\"name\":\"Monthly subscription\"}}]})",
            page.lastEvaluatedJavascript,
        )

        // No purchase was prepared on the billing client, so the page is told the purchase failed,
        // with no product id.
        bridge.purchase("unlock_pack_small")
        Ui.settle(100)
        assertEquals("purchaseResult({\"result\":\"failure\",\"productId\":null})", page.lastEvaluatedJavascript)

        app.composition.click("Close")
        Ui.settle(100)
        assertEquals(listOf(AppNavigation.HOME), app.navController.entries.map { it.route })
    }
}
