/*
 * Replays one of three AppUtils screen renders with the argument stored at construction, in the
 * (p, Int) shape a composer calls back.
 */
package app.feedback.ui

import R.d_2
import R.p

import android.content.Context

import androidx.navigation.NavController

import app.rewards.AppUtils

import kotlin.jvm.functions.Function2

/**
 * kind 0 or 1 needs a String arg and any other kind needs a NavController; otherwise ClassCastException.
 */
class ScreenRestarter(
    val arg: Any?,
    val context: android.content.Context,
    val changedBits: Int,
    val kind: Int,
) : Function2<p, Int, Unit> {
    /**
     * changed is ignored. changedBits is forwarded with bit 0 set.
     */
    override fun invoke(compose: p, changed: Int) {
        // kind 0 renders showBlockedScreen, 1 showEditableField, and any other value
        // showActionButton; AppNavigation's BLOCKED route uses kind 0 with userId and changedBits
        // 0, which is forwarded as 1.
        when (kind) {
            0 -> AppUtils.showBlockedScreen(
                arg as String, context, compose,
                d_2.F(changedBits or 1)
            )
            1 -> AppUtils.showEditableField(
                arg as String, context, compose,
                d_2.F(changedBits or 1)
            )
            else -> AppUtils.showActionButton(
                arg as NavController, context, compose,
                d_2.F(changedBits or 1)
            )
        }
    }
}
