/*
 * Draws a debug dropdown in two passes of one class: the mode-1 instance draws the anchor and the
 * menu box, and inside that box a mode-0 instance draws the options. Both passes read and write
 * the same expanded state through DropdownStateAction, whose open and dismiss callbacks are stored
 * once in the composer and then reused. Each option becomes an item driven by a MenuOptionAction
 * that carries context, uid, view model, tokens and both state holders.
 */
package app.debug

import A.b0_2

import C0.z0_2

import O.V0_2
import O.j0_2
import O.m0_2

import android.content.Context

import app.ui.tracking.TrackingTextContent

import v0.C_2

import viewmodel.DetectorsViewModel

/**
 * The debug menu's dropdown
 *
 * mode 1: renders the anchor and the dropdown menu box
 * mode 0: renders one menu item per option, each wired to a MenuOptionAction
 */
internal class DebugMenuContent private constructor(
    private val mode: Int,
    private val stateHolder: R.c0_2,
    private val options: List<String>,
    private val context: Context,
    private val uid: String,
    private val viewModel: DetectorsViewModel,
    private val tokens: Int,
    private val busyState: R.c0_2
) : Function3<Any, Any, Any, Any> {

    /**
     * Mode 1 builds the anchor and the menu box. This overload differs from the mode 0 one only in
     * where stateHolder sits in the argument order.
     */
    constructor(
        stateHolder: R.c0_2,
        options: List<String>,
        context: Context,
        uid: String,
        viewModel: DetectorsViewModel,
        tokens: Int,
        busyState: R.c0_2
    ) : this(1, stateHolder, options, context, uid, viewModel, tokens, busyState)

    /**
     * Mode 0 builds the menu items. Here stateHolder comes after tokens, and MenuOptionAction
     * receives it as debugModeState.
     */
    constructor(
        options: List<String>,
        context: Context,
        uid: String,
        viewModel: DetectorsViewModel,
        tokens: Int,
        stateHolder: R.c0_2,
        busyState: R.c0_2
    ) : this(0, stateHolder, options, context, uid, viewModel, tokens, busyState)

    /**
     * Always returns Unit. composerValue must be an R.p and changedValue an Int, or the casts
     * throw; scope is read only in mode 1, where it must be a j0_2.
     */
    override operator fun invoke(scope: Any, composerValue: Any, changedValue: Any): Any {
        if (mode == 0) {
            val composer = composerValue as R.p
            // Example: changed 16 gives (16 and 81) = 16, so composer.A() alone chooses between
            // the items and composer.O(); changed 0 always draws the items.
            val changed = changedValue as Int
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 81) != 16 || !composer.A()) {
                // Items follow the order of options; an empty list draws nothing inside the menu.
                for (option in options) {
                    // Every item gets the same group key 1293636391 and its own MenuOptionAction,
                    // built with this instance's stateHolder in sixth place and busyState in
                    // seventh.
                    O.l_2.a(
                        Z.f_2.b(1293636391, TrackingTextContent(option, 2), composer),
                        MenuOptionAction(
                            option,
                            context,
                            uid,
                            viewModel,
                            tokens,
                            stateHolder,
                            busyState
                        ), null, null, null, false, null, null, null,
                        composer, 6
                    )
                }
            } else {
                composer.O()
            }
            return Unit
        } else {
            val boxScopeInstance = scope as j0_2
            val composer = composerValue as R.p
            // Example: changedValue 16 has the mask-14 bits clear, so it becomes 18 when
            // composer.f returns false, and (18 and 91) = 18 leaves composer.A() to decide; it
            // becomes 20 when true, and (20 and 91) = 16, so the body runs.
            var changed = changedValue as Int
            // When the bits in mask 14 are clear, this sets 4 if composer.f reports
            // boxScopeInstance as changed and 2 otherwise. The skip test below reads these bits.
            if ((changed and 14) == 0) {
                changed = changed or if (composer.f(boxScopeInstance)) 4 else 2
            }
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 91) != 18 || !composer.A()) {
                composer.T(-827808069)
                // A new DropdownStateAction is built and stored with d0 only when the slot holds
                // R.l_2.a. Otherwise the stored instance is reused, so recomposition keeps the
                // same action.
                var toggleAction = composer.J()
                if (toggleAction == R.l_2.a) {
                    toggleAction = DropdownStateAction(stateHolder, 0)
                    composer.d0(toggleAction)
                }
                // This closes the group opened by T(-827808069). Every T call must be paired with
                // p(false), or the composer's groups get out of step.
                composer.p(false)
                // baseModifier starts both the anchor's and the menu box's modifier chains.
                val baseModifier = d0.n_2.a
                val focusModifier = androidx.compose.ui.focus.a.a(boxScopeInstance.a)
                val menuState = boxScopeInstance.g
                val onMenuChange = boxScopeInstance.h
                val menuFlag = boxScopeInstance.b
                // One menuHandler instance feeds both the pointer modifier and b0_2, alongside the
                // box scope's g, h, b, c, d, e and f values.
                val menuHandler = z0_2(2, menuState, onMenuChange, menuFlag)
                val pointerModifier = C_2.a(baseModifier, menuHandler, m0_2(menuHandler, null))
                val anchorModifier = focusModifier.j(
                    I0.k_2.a(
                        pointerModifier,
                        false,
                        b0_2(
                            menuFlag,
                            boxScopeInstance.c,
                            boxScopeInstance.d,
                            boxScopeInstance.e,
                            menuHandler,
                            boxScopeInstance.f
                        )
                    )
                )

                // V0_2.f receives toggleAction as its callback; when that fires, stateHolder
                // becomes true, which is the value expanded reads below.
                V0_2.f(toggleAction as Function0<Unit>, anchorModifier, false, null, null, DropdownLambdas.anchorContent, composer, 196614, 28)
                // The menu's visibility comes from stateHolder, and the actions built below set
                // that same holder.
                val expanded = stateHolder.value as Boolean
                composer.T(-827791012)
                // This is the same remember pattern as toggleAction, but with DropdownStateAction
                // mode 1. The separate group key keeps the two slots apart.
                var dismissAction = composer.J()
                if (dismissAction == R.l_2.a) {
                    dismissAction = DropdownStateAction(stateHolder, 1)
                    composer.d0(dismissAction)
                }
                composer.p(false)

                // The menu box's modifier starts from baseModifier, not anchorModifier, so it
                // carries none of the anchor's focus or pointer modifiers.
                val menuModifier = androidx.compose.foundation.layout.c_2.j(
                    androidx.compose.foundation.layout.a.k(baseModifier, 0f, 8f, 0f, 0f, 13),
                    150f
                )
                // The nested mode-0 instance is built by position through the second constructor,
                // so its stateHolder is this instance's busyState and its busyState is this
                // stateHolder. Example for the last argument: with changed 20, (20 shl 3) and 112
                // = 32, and 6 or 32 = 38.
                boxScopeInstance.a(
                    expanded,
                    dismissAction as Function0<Unit>,
                    menuModifier,
                    null,
                    false,
                    null,
                    0L,
                    0f,
                    0f,
                    null,
                    Z.f_2.b(797609127, DebugMenuContent(
                        options,
                        context,
                        uid,
                        viewModel,
                        tokens,
                        busyState,
                        stateHolder
                    ), composer),
                    composer,
                    432,
                    6 or (changed shl 3 and 112)
                )
            } else {
                composer.O()
            }
            return Unit
        }
    }
}
