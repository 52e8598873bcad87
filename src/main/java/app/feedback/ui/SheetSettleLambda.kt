package app.feedback.ui

import O.F_2
import O.f1_2
import R.h0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

public class SheetSettleLambda(
    private val pagerState: h0_2,
    private val scaffoldState: F_2
) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        // A negative pagerState.h() leaves the sheet untouched; otherwise it moves to Expanded
        // after delay(1L).
        if (pagerState.h() < 0) return

        delay(1L)
        // Animate the sheet to the expanded anchor with the current velocity
        val draggableState = scaffoldState.a.c
        androidx.compose.material3.internal.a.b(draggableState, f1_2.Expanded, draggableState.j.h())
    }
}
