package app.feedback.ui

import R.c0_2

import Z6.k_2

import b7.M
import b7.T_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ItemClickAction(
    val item: String,
    val scope: g7.f_2,
    val onItemClick: Function1<String, Unit>,
    val isLoading: c0_2,
) : Function0<Unit> {
    override fun invoke() {
        // Items matched against "Version" set no loading flag and skip the callback.
        if (k_2.Y(item, "Version", false)) return
        // This is set before onItemClick runs and is cleared only after T_2.a(1000L).
        isLoading.value = true
        M.m(scope) {
            T_2.a(1000L)
            isLoading.value = false
        }
        onItemClick(item)
    }
}
