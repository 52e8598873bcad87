/*
 * Draws one redeemed code's sheet body: the code, an age text built by ago, and three buttons.
 * Delete both marks the code in historyStore, which disables ActionsList's buttons, and launches
 * AwaitSheetLambda in a coroutine scope remembered by this composition.
 */
package app.feedback.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import generatecode.RedeemedCode
import kotlinx.coroutines.launch
import popup.PopupUi
import viewmodel.DetectorsViewModel

/**
 * The action sheet's item: a redeemed code, how long before [startTime] (epoch ms) it was redeemed, and buttons to copy
 * it, open its link, or delete it (marks it for deletion in the history store and collapses the sheet).
 */
object TransactionItem {
    @JvmStatic
    fun renderItem(
        scaffoldState: O.F_2, action: RedeemedCode, context: Context, detectorsViewModels: DetectorsViewModel,
        startTime: Long, composer: R.p, changed: Int,
    ) {
        composer.V(-1209371212)
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
            Text(action.code, fontSize = 24.sp)
            // startTime is in milliseconds and redeemTime in seconds, so startTime / 1000 -
            // redeemTime is the age in seconds; a redeemTime later than startTime gives a negative
            // age and "just now".
            Text("Redeemed " + ago(startTime / 1000 - action.redeemTime), color = Color.Gray)
            Button(onClick = { app.debug.DebugUtils.copyToClipboard(context, action.code) }) { Text("Copy Code") }
            Button(onClick = { PopupUi.openLink(context, action.url) }) { Text("Open Link") }
            Button(onClick = {
                detectorsViewModels.historyStore.value = action.redeemTime
                scope.launch { AwaitSheetLambda(scaffoldState).invoke(this) }
            }) { Text("Delete") }
        }
        // changed is used only here, passed on to ScaffoldContentLambda.
        composer.t()?.d = ScaffoldContentLambda(scaffoldState, action, context, detectorsViewModels, startTime, changed)
    }

    /**
     * Whole units come from integer division: 3599 gives "59 min ago", 3600 gives "1 h ago" and
     * 90000 gives "1 d ago".
     */
    private fun ago(seconds: Long): String = when {
        seconds < 60 -> "just now"
        seconds < 3600 -> "${seconds / 60} min ago"
        seconds < 86400 -> "${seconds / 3600} h ago"
        else -> "${seconds / 86400} d ago"
    }
}
