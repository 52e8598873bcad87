/*
 * Captures the arguments of a SettingsUi.SettingsContent call and replays that call when invoked
 * with a new composer. Nothing is recomputed between replays.
 */
package app.settings

import R.d_2
import R.p

import android.content.Context

import androidx.navigation.NavController

import kotlin.jvm.functions.Function2

import viewmodel.DetectorsViewModel
import viewmodel.DialogViewModel

/**
 * All fields are public vals. The same controller, context and view model instances are passed on
 * every replay and can be read from outside.
 */
class SettingsContentRestarter(
    val navController: NavController,
    val context: android.content.Context,
    val versionName: String,
    val detectorsViewModels: DetectorsViewModel,
    val dialogViewModel: DialogViewModel,
    val uid: String,
    val changedBits: Int,
) : Function2<p, Int, Unit> {
    /**
     * changed is ignored. changedBits from construction is forwarded with bit 0 forced on.
     */
    override fun invoke(compose: p, changed: Int) {
        SettingsUi.SettingsContent(
            navController, context, versionName, detectorsViewModels, dialogViewModel, uid,
            compose, d_2.F(changedBits or 1)
        )
    }
}
