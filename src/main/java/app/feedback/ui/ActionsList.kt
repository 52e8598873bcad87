/*
 * Draws one full-width button per string, each with its own ItemClickAction and a select callback
 * bound to that button's index; all buttons share one remembered loading flag and are enabled or
 * disabled together.
 */
package app.feedback.ui

import O.V0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import viewmodel.DetectorsViewModel

/**
 * The home screen's actions list: one button per item; a click (ItemClickAction)
 * selects the item's index in [listState], which opens its sheet. Clicks pause for a second after one, and while a
 * history deletion is pending.
 */
object ActionsList {
    fun render(items: List<String>, listState: R.h0_2, vm: DetectorsViewModel, composer: R.p, changed: Int) = composer.run {
        // Starts false and is shared by every button's ItemClickAction.
        val isLoading = remember { R.d_2.w(false, R.d0_2.e) }
        val scope = rememberCoroutineScope()
        // historyStore holds -1L while no deletion waits; any other value, such as the redeemTime
        // written by TransactionItem's Delete, counts as pending.
        val pending = R.d_2.o(vm.historyStore, composer, 0).value != -1L
        val enabled = !pending && isLoading.value != true
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // An empty list shows only this gray line and no buttons.
            if (items.isEmpty()) Text("No redeemed codes yet", color = Color.Gray)
            items.forEachIndexed { index, item ->
                val select = object : kotlin.jvm.functions.Function1<String, Unit> {
                    override fun invoke(item: String) = listState.i(index)
                }
                val click = ItemClickAction(item, scope, select, isLoading)
                V0_2.d(
                    { click.invoke() }, Modifier.fillMaxWidth(),
                    enabled, null, null, null, null, null, null, { _: Any?, _: Any?, _: Any? -> Text(item) }, composer, 0, 0,
                )
            }
        }
    }
}
