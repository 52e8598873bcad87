package app.feedback.ui

import R.p

/** The composable lambdas of the feedback field: its label and its button's content. */
object ContentLambda {
    val textFieldLabel: (p, Int) -> Unit get() = EmptyStateContent.feedback
    val buttonContent: (A.T_2, p, Int) -> Unit get() = ButtonContent.feedbackButton
}
