/*
 * Builds one screen body as a function value taking a J_2, a composer and a changed-bits Int, with
 * every input held in constructor fields. It emits an outer column with a background from the
 * colorsKey value's n and shape. Inside the column come a row of rewards, debug-menu and settings
 * calls, then a box whose content depends on rewardValue, freeCodes, isVip, loadingState,
 * codeResponse and showDialog, and last ActionsList with items.
 */
package app.feedback.ui

import A.J_2
import A.P_2
import A.j
import A.u_2

import O.O_2
import O.Q_2

import androidx.navigation.NavController

import R.c0_2
import R.d_2
import R.h0_2
import R.p

import android.content.Context

import app.rewards.RewardHelpers
import app.rewards.AppUtils
import app.settings.SettingsUi


import generatecode.CodeResponse

import k0.F_2

import popup.PopupUi

import viewmodel.DetectorsViewModel

import kotlin.jvm.functions.Function3

class FeedbackContent(

    val items: List<String>,

    val listState: h0_2,

    val detectorsViewModel: DetectorsViewModel,

    val rewardValue: Int,

    val navController: NavController,

    val context: Context,

    val isVip: Boolean,

    val userId: String,

    val freeCodes: Int,

    val codeResponse: CodeResponse?,

    val showDialog: Boolean,

    val loadingState: c0_2,

    ) : Function3<J_2, p, Int, Unit> {

    override fun invoke(
        paddingValues: J_2,
        composer: p,
        changed: Int,
    ) {
        // With changed = 16, 16 and 81 is 16, so if composer.A() is also true, composer.O() runs
        // and nothing is emitted; with changed = 17 the masked value is 17 and the body runs.
        if ((changed and 81) == 16 && composer.A()) {
            composer.O()
            return
        }

        val modifier = d0.n_2.a
        val outerFill = androidx.compose.foundation.layout.c_2.b
        val colorsKey = Q_2.a_4
        val shape = F_2.a_4
        val generalSettingsModifier = androidx.compose.foundation.a.a(
            outerFill,
            (composer.k(colorsKey) as O_2).n,
            shape
        )

        // Outer column: summary row, action box and item list
        val arrangement = j.e
        val columnPolicy = u_2.a(arrangement, d0.b_2.m, composer, 6)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = d0.a.d(composer, generalSettingsModifier)
        val createNode = B0.h_2.b
        // The column, row and box each repeat this sequence: X(), then l(createNode) when
        // composer.O is true or g0() otherwise, then policy, locals and modifier through d_2.B;
        // the hash step runs only when composer.O is true or J() differs from the saved hash.
        composer.X()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = B0.h_2.f
        d_2.B(composer, columnPolicy, setMeasurePolicy)
        val setLocals = B0.h_2.e
        d_2.B(composer, columnLocals, setLocals)
        val setHash = B0.h_2.g
        if (composer.O || composer.J() != columnHash) {
            com.ironsource.adapters.ironsource.a.u(columnHash, composer, columnHash, setHash)
        }
        val setModifier = B0.h_2.d
        d_2.B(composer, columnModifier, setModifier)

        // Summary row
        val spacing = 30f
        // The row and the box pass the same spacing of 30f, so changing it moves both.
        val rowPadding = androidx.compose.foundation.layout.a.f(modifier, 0.0f, spacing, 1)
        val rowFill = androidx.compose.foundation.layout.c_2.a
        val rowBackground = androidx.compose.foundation.a.a(
            rowPadding.j(rowFill),
            (composer.k(colorsKey) as O_2).n,
            shape
        )
        val rowPolicy = P_2.a(arrangement, d0.b_2.j, composer, 6)
        val rowHash = composer.P
        val rowLocals = composer.m()
        val rowModifier = d0.a.d(composer, rowBackground)
        composer.X()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.g0()
        }
        d_2.B(composer, rowPolicy, setMeasurePolicy)
        d_2.B(composer, rowLocals, setLocals)
        if (composer.O || composer.J() != rowHash) {
            com.ironsource.adapters.ironsource.a.u(rowHash, composer, rowHash, setHash)
        }
        d_2.B(composer, rowModifier, setModifier)
        // The row's children are these three calls, emitted in this order before the row's
        // p(true).
        RewardHelpers.rewardsScreen(rewardValue, navController, context, isVip, composer, 576)
        AppUtils.showDebugMenu(context, userId, detectorsViewModel, rewardValue, composer, 520)
        SettingsUi.SettingsScaffold(navController, composer, 8)
        composer.p(true)

        // Action box
        val boxPadding = androidx.compose.foundation.layout.a.f(rowFill, 0.0f, spacing, 1)
        val boxPolicy = A.q_2.e(d0.b_2.e, false)
        val boxHash = composer.P
        val boxLocals = composer.m()
        val boxModifier = d0.a.d(composer, boxPadding)
        composer.X()
        if (composer.O) {
            composer.l(createNode)
        } else {
            composer.g0()
        }
        d_2.B(composer, boxPolicy, setMeasurePolicy)
        d_2.B(composer, boxLocals, setLocals)
        if (composer.O || composer.J() != boxHash) {
            com.ironsource.adapters.ironsource.a.u(boxHash, composer, boxHash, setHash)
        }
        d_2.B(composer, boxModifier, setModifier)
        // The generate button appears only while the rewards are below the free codes and the user
        // is not VIP. Otherwise the popup or the fallback is shown.
        if (rewardValue < freeCodes && !isVip) {
            composer.T(356952126)
            // Example: rewardValue 1 with freeCodes 3 and isVip false reaches this button; the
            // same numbers with isVip true go to the else branch.
            AppUtils.showActionButton(navController, context, composer, 72)
            composer.p(false)
        } else {
            // Example: with loading true and codeResponse null, showDialog false leads to
            // ProgressRing. The cast fails if the held value is not a Boolean.
            val loading = loadingState.value as Boolean
            // showDialog alone opens the popup even when codeResponse is null, so ResultPopup
            // can receive null. The loading flag counts only when there is a dialog.
            if ((loading && codeResponse != null) || showDialog) {
                composer.T(356962358)
                PopupUi.ResultPopup(codeResponse, showDialog, context, composer, 512)
                composer.p(false)
            } else {
                composer.T(356959878)
                ProgressRing.render(0, composer)
                composer.p(false)
            }
        }
        // Each of the three X() calls is matched by a p(true): after the row's children, here
        // after the box's content, and last after ActionsList.
        composer.p(true)

        ActionsList.render(items, listState, detectorsViewModel, composer, 568)
        composer.p(true)
    }
}
