/*
 * Suspending callback that, when invoked, calls scaffoldState.a.a() once and never uses the scope
 * argument.
 */
package app.feedback.ui

import O.F_2
import kotlinx.coroutines.CoroutineScope

internal class AwaitSheetLambda(
    private val scaffoldState: F_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.a.a()
    }
}
