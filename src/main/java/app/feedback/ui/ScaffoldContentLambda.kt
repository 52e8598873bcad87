/*
 * Re-invokes TransactionItem.renderItem for one stored RedeemedCode, with the captured sheet
 * state, context, view-model and start time; the incoming flags are ignored.
 */
package app.feedback.ui

import O.F_2
import R.d_2
import R.p
import android.content.Context
import viewmodel.DetectorsViewModel
import generatecode.RedeemedCode

internal class ScaffoldContentLambda(
    private val scaffoldState: F_2,
    private val action: RedeemedCode,
    private val context: Context,
    private val detectorsViewModels: DetectorsViewModel,
    private val startTime: Long,
    private val changedFlags: Int
) : Function2<p, Int, Unit> {

    override fun invoke(composer: p, flags: Int) {
        // Bit 0 is forced on before d_2.F: a stored 0 yields d_2.F(1), and 6 yields d_2.F(7).
        val changed = d_2.F(changedFlags or 1)

        TransactionItem.renderItem(
            scaffoldState = scaffoldState,
            action = action,
            context = context,
            detectorsViewModels = detectorsViewModels,
            startTime = startTime,
            composer = composer,
            changed = changed
        )
    }
}
