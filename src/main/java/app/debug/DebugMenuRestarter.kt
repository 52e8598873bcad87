/*
 * Repeats the debug menu render with the context, uid, view model, tokens and flags fixed at
 * construction, in the (R.p, Int) shape a composer calls back.
 */
package app.debug

import android.content.Context

import app.rewards.AppUtils

import viewmodel.DetectorsViewModel

/**
 * Recomposition callback that renders the debug menu again.
 */
internal class DebugMenuRestarter(
    private val context: Context,
    private val uid: String,
    private val detectorsViewModel: DetectorsViewModel,
    private val tokens: Int,
    private val changedFlags: Int
) : Function2<R.p, Int, Unit> {
    /**
     * Changing any of those values needs a new instance.
     */
    override operator fun invoke(composer: R.p, changed: Int) {
        // The changed argument is not used. The flags captured at construction go through R.d_2.F
        // with bit 0 always set.
        AppUtils.showDebugMenu(context, uid, detectorsViewModel, tokens, composer, R.d_2.F(changedFlags or 1))
    }
}
