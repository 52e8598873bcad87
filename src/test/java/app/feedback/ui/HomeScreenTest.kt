/*
 * Steps home-screen composables through time. It covers the reward badge counting up and
 * navigating, the Generate button growing then fading in its label, and a code being generated and
 * shown. It also covers the history sheet and deletion, the offline state and the progress ring's
 * drawing.
 */
package app.feedback.ui

import androidx.navigation.NavController
import app.actions.ActionHandler
import app.navigation.AppNavigation
import app.rewards.AppUtils
import app.rewards.RewardHelpers
import backend.Backend
import generatecode.CodeResponse
import generatecode.RedeemedCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Ui
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private fun R.Composition.node(kind: String) = tree.all().first { it.kind == kind }
    private fun R.Composition.size(kind: String) = node(kind).attrs["size"].toString().toFloat()
    /**
     * Pulls every sweep value, in order, from the first node that has a drawn description.
     */
    private fun R.Composition.sweeps() =
        Regex("sweep=([0-9.E-]+)").findAll(tree.all().first { it.attrs["drawn"] != null }.attrs["drawn"].toString()).map { it.groupValues[1].toFloat() }.toList()

    @Test
    fun badgeCountsUpToTheValueAndNonVipClicksOpenTheRewardsPage() {
        val nav = NavController().apply { navigate(AppNavigation.HOME) }
        val badge = Ui.compose { RewardHelpers.rewardsScreen(5, nav, it.composition.context!!, false, it, 0) }
        // The badge starts at 0 and counts up to 5 over about 1.6 s, passing intermediate values.
        assertNotNull(badge.find("0"))
        Ui.settle(700)
        assertTrue((1..4).any { badge.find("$it") != null })
        Ui.settle(900)
        assertNotNull(badge.find("5"))
        // For a non-VIP user, both + and Crown open the splash page.
        badge.click("+")
        assertEquals(AppNavigation.SPLASH, nav.currentRoute)
        nav.popBackStack()
        badge.click("Crown")
        assertEquals(AppNavigation.SPLASH, nav.currentRoute)

        val vipNav = NavController().apply { navigate(AppNavigation.HOME) }
        val vip = Ui.compose { RewardHelpers.rewardsScreen(5, vipNav, it.composition.context!!, true, it, 0) }
        Ui.settle(1600)
        // VIP replaces the count and the + with a VIP label, and Crown leaves the route unchanged.
        assertNotNull(vip.find("VIP"))
        assertNull(vip.find("5"))
        assertNull(vip.find("+"))
        vip.click("Crown")
        assertEquals(AppNavigation.HOME, vipNav.currentRoute)
    }

    @Test
    fun generateButtonGrowsAfter300MsThenItsLabelFadesIn() {
        val screen = Ui.compose { AppUtils.showActionButton(NavController(), it.composition.context!!, it, 0) }
        fun label() = screen.node("Button").children.single()
        // Starts at 50 with the image at 110, 2.2 times as large, and an empty, transparent label.
        assertEquals(50f, screen.size("Button"))
        assertEquals(110f, screen.size("Image"))
        assertEquals("", label().text)
        assertEquals("#00FFFFFF", label().attrs["color"])
        // Still 50 at 250 ms, because growth starts only after 300 ms.
        Ui.settle(250)
        assertEquals(50f, screen.size("Button"))
        Ui.settle(300)
        assertTrue(screen.size("Button") in 51f..199f)
        assertEquals("", label().text)
        Ui.settle(300)
        // By 850 ms the button is 200 and the image 440, the same 2.2 ratio, and the label text
        // appears mid-fade.
        assertEquals(200f, screen.size("Button"))
        assertEquals(440f, screen.size("Image"))
        assertEquals("Generate Code", label().text)
        assertTrue(label().attrs["color"] !in listOf("#00FFFFFF", "#FFFFFFFF"))
        Ui.settle(300)
        // The fade completes 300 ms later.
        assertEquals("#FFFFFFFF", label().attrs["color"])
    }

    @Test
    fun generatingShowsTheRingThenTheCodeAfterTheGateAndAnActionOpensItsSheet() {
        Backend.reset()
        val app = Ui.launch()
        app.navController.navigate(AppNavigation.HOME)
        Ui.settle(1000)
        val screen = app.composition
        screen.click("Generate Code")
        Ui.settle(50)
        assertEquals(1, app.detectorsViewModel.tokens.value)
        assertNull(screen.find("Generate Code"))
        // While waiting, the first arc of the ring is drawn with a full 360 sweep.
        assertEquals(360f, screen.sweeps()[0])
        Ui.until { app.pollCallback.code.value != null }
        // The code arrives before it is shown: still hidden 600 ms later, visible by 800 ms.
        assertNull(screen.find("Your Code"))
        Ui.settle(600)
        assertNull(screen.find("Your Code"))
        Ui.settle(200)
        assertNotNull(screen.find("Your Code"))
        assertNotNull(screen.find((app.pollCallback.code.value as CodeResponse).code))
        Ui.settle(1000)
        assertNotNull(screen.find("1"))

        val now = System.currentTimeMillis() / 1000
        // Two history entries, 150 s old and current, so their labels read 2 min ago and just now.
        app.pollCallback.actionsState.value = listOf(RedeemedCode("424242", now - 150, "https://rewards.example/r/1"), RedeemedCode("535353", now, "https://rewards.example/r/2"))
        Ui.settle(50)
        screen.click("424242")
        Ui.settle(100)
        // Opening one entry half-expands the sheet and disables the other entry while it animates.
        assertEquals(O.f1_2.PartiallyExpanded, screen.node("Sheet").attrs["state"])
        assertEquals(false, screen.find("535353")!!.parent!!.attrs["enabled"])
        Ui.settle(300)
        assertEquals(O.f1_2.Expanded, screen.node("Sheet").attrs["state"])
        // 150 s is shown as 2 min, counting whole minutes only.
        assertNotNull(screen.node("Sheet").find("Redeemed 2 min ago"))
        Ui.settle(700)
        // The other entry is enabled again once the animation ends.
        assertNull(screen.find("535353")!!.parent!!.attrs["enabled"])
        screen.click("Delete")
        Ui.settle(400)
        assertEquals(O.f1_2.PartiallyExpanded, screen.node("Sheet").attrs["state"])
        // Delete collapses the sheet to partial, and once the deletion completes only the other
        // entry remains in the history.
        Ui.until { app.pollCallback.actionsState.value == listOf(RedeemedCode("535353", now, "https://rewards.example/r/2")) }
        screen.click("535353")
        Ui.settle(400)
        assertEquals(O.f1_2.Expanded, screen.node("Sheet").attrs["state"])
        assertNotNull(screen.node("Sheet").find("Redeemed just now"))

        val loading = R.d_2.w(false, R.d0_2.e)
        var clicked: String? = null
        ItemClickAction("Version 1.0", CoroutineScope(EmptyCoroutineContext), object : kotlin.jvm.functions.Function1<String, Unit> {
            override fun invoke(item: String) { clicked = item }
        }, loading).invoke()
        // Run directly, the action leaves loading false and does not fire the click callback.
        assertEquals(false, loading.value)
        assertNull(clicked)

        // Going offline shows the no-connection message and icon and hides the crown.
        app.online.value = false
        Ui.settle(50)
        assertNotNull(screen.find("No Connection!\nPlease connect to the internet to proceed."))
        assertNotNull(screen.find("No Internet Icon"))
        assertNull(screen.find("Crown"))
    }

    @Test
    fun progressRingFillsOverItsAnimationClampedToAFullTurn() {
        val ring = Ui.compose { ProgressRing.render(0, it) }
        // The second arc starts below 1 degree, is partway at 750 ms, and by 1550 ms both arcs are
        // clamped at 360.
        assertTrue(ring.sweeps()[1] < 1f)
        Ui.settle(750)
        assertTrue(ring.sweeps()[1] in 1f..359f)
        Ui.settle(800)
        assertEquals(listOf(360f, 360f), ring.sweeps())

        val scope = m0.d_2(D3.g_2.e(100f, 100f))
        // Draws into a 100x100 scope: the first stroke is 60 wide, and the second is 40 wide with
        // a full sweep.
        ActionHandler(1, W0.b_2(2f), v.d_2(1.5f)).invoke(scope)
        assertTrue(scope.drawn[0].endsWith("Stroke(60.0))"))
        assertTrue(scope.drawn[1].endsWith("sweep=360.0, size=100.0x100.0, Stroke(40.0))"))

        // The back button shows both its icon and its Back label.
        val back = Ui.compose { ButtonContent.backButton(A.T_2, it, 0) }
        assertNotNull(back.find("Back Icon"))
        assertNotNull(back.find("Back"))
    }
}
