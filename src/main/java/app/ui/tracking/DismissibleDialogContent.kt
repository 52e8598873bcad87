/*
 * Wraps one of two dialog calls as a two-argument lambda. invoke casts the composer and forwards
 * the stored model, both callbacks and dismissDialogProperties to AppDialogs.consent or
 * AppDialogs.userId. Each of those calls takes these arguments in its own order.
 */
package app.ui.tracking

import R.p

/**
 * The kind is fixed by which constructor is used: a ConsentDialogModel gives 0 and a UserIdDialogModel gives 1.
 * The two constructors take their arguments in different orders.
 */
class DismissibleDialogContent private constructor(
    @JvmField val kind: Int,
    @JvmField val model: Any,
    @JvmField val dismissDialogProperties: String,
    @JvmField val onPrimaryAction: () -> Any?,
    @JvmField val onSecondaryAction: () -> Any?,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {

    constructor(
        model: UserIdDialogModel,
        onPrimaryAction: () -> Any?,
        onSecondaryAction: () -> Any?,
        dismissDialogProperties: String,
        changed: Int,
    ) : this(1, model, dismissDialogProperties, onPrimaryAction, onSecondaryAction, changed)

    constructor(
        model: ConsentDialogModel,
        dismissDialogProperties: String,
        onPrimaryAction: () -> Any?,
        onSecondaryAction: () -> Any?,
        changed: Int,
    ) : this(0, model, dismissDialogProperties, onPrimaryAction, onSecondaryAction, changed)

    override fun invoke(composition: Any?, changedFlags: Any?): Any? {
        val composer = composition as p
        // The model cast matches kind only because each public constructor fixes both together.
        // The primary constructor is private, so no caller can pair a model with the wrong kind.
        when (kind) {
            // changed or 1 sets the lowest bit before the value goes through R.d_2.F: changed 6
            // becomes 7, and changed 7 stays 7.
            0 -> AppDialogs.consent(
                model as ConsentDialogModel, dismissDialogProperties, onPrimaryAction, onSecondaryAction, composer,
                R.d_2.F(changed or 1))
            else -> AppDialogs.userId(
                model as UserIdDialogModel, onPrimaryAction, onSecondaryAction, dismissDialogProperties, composer,
                R.d_2.F(changed or 1))
        }
        return Unit
    }
}
