/*
 * Renders one transaction item inside a bottom sheet. Each invocation reads the current index from
 * pagerState.h(). When that index passes both checks, it picks that RedeemedCode from actions and
 * hands it, with the captured sheet state, context, view-model and start time, to
 * TransactionItem.renderItem.
 */
package app.feedback.ui

import A.x_2
import O.F_2
import R.h0_2
import R.p
import android.content.Context
import viewmodel.DetectorsViewModel
import generatecode.RedeemedCode

public class BottomSheetContent(
    private val pagerState: h0_2,
    private val actions: List<RedeemedCode>,
    private val scaffoldState: F_2,
    private val context: Context,
    private val detectorsViewModels: DetectorsViewModel,
    private val startTime: Long
) : Function3<x_2, p, Int, Unit> {

    public override fun invoke(bottomSheetScope: x_2, composer: p, changed: Int) {

        // Bits 0 and 6 of changed must be clear and bit 4 set before composer.A() is consulted:
        // changed = 16 passes, while 17 or 80 fails and goes straight to rendering.
        if ((changed and 0b001010001) == 0b010000 && composer.A()) {
            composer.O()
            return
        }

        // Only indices 0 through 19 are considered, and h() is read afresh for each comparison
        // rather than stored once.
        if (pagerState.h() >= 0 && pagerState.h() < 20) {
            // An index equal to actions.size renders nothing.
            if (pagerState.h() != actions.size) {
                // The callee gets changed fixed at 4608 (bits 9 and 12), whatever value arrived here.
                TransactionItem.renderItem(
                    scaffoldState = scaffoldState,
                    action = actions.get(pagerState.h()),
                    context = context,
                    detectorsViewModels = detectorsViewModels,
                    startTime = startTime,
                    composer = composer,
                    changed = 4608
                )
            }
        }
    }
}
