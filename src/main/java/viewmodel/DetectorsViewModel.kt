/*
 * Ties the poll callback and the dialog view model together. refresh bumps a counter that
 * observers react to, and onActionDeleted reconciles the history list with the dialog's
 * pending-deletion mark.
 */
package viewmodel

import generatecode.RedeemedCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Home-screen state: the redeemed history (kept in [pollCallback]'s actionsState), its pending deletion ([historyStore],
 * the dialog view model's timestamp), the debug [tokens], and [refreshes], which counts refresh() calls so the screen
 * reloads.
 */
class DetectorsViewModel(val pollCallback: PollCallback, val dialogViewModel: DialogViewModel) {
    val historyStore get() = dialogViewModel.timestamp
    val tokens = MutableStateFlow(0)
    val refreshes = MutableStateFlow(0)

    fun refresh() {
        // update applies the increment atomically, so concurrent refresh calls each count.
        refreshes.update { it + 1 }
    }

    /** The backend deleted the pending entries: drop them from the history too, and clear the pending mark. */
    @Suppress("UNCHECKED_CAST")
    fun onActionDeleted() {
        val time = historyStore.value
        val codes = pollCallback.actionsState.value as List<RedeemedCode>
        // Example: with a mark of 1700, only the entry whose redeemTime is 1700 is removed; with
        // -2, the whole list is emptied.
        pollCallback.actionsState.value = if (time == -2L) emptyList<RedeemedCode>() else codes.filter { it.redeemTime != time }
        historyStore.value = -1L
    }
}
