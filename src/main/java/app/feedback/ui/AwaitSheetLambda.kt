package app.feedback.ui

import O.F_2
import b7.I_2

internal class AwaitSheetLambda(
    private val scaffoldState: F_2
) : suspend (I_2) -> Unit {

    /**
     * The scope is ignored; the whole body is the suspending scaffoldState.a.a() call.
     */
    override suspend fun invoke(scope: I_2) {
        scaffoldState.a.a()
    }
}
