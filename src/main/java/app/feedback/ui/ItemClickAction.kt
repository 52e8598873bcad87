/*
 * Handles one item click and ignores any item whose text begins with "Version", case-sensitively,
 * so "version 2" still goes through; for other items, onItemClick gets the item without waiting
 * for the coroutine.
 */
package app.feedback.ui

import R.c0_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemClickAction(
    val item: String,
    val scope: CoroutineScope,
    val onItemClick: Function1<String, Unit>,
    val isLoading: c0_2,
) : Function0<Unit> {
    override fun invoke() {
        if (item.startsWith("Version", false)) return
        // This is set before onItemClick runs and is cleared only after delay(1000L).
        isLoading.value = true
        scope.launch {
            delay(1000L)
            isLoading.value = false
        }
        onItemClick(item)
    }
}
