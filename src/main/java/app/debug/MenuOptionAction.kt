package app.debug

import android.content.Context

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import viewmodel.DetectorsViewModel

/**
 * Menu option action lambda
 *
 * Actions:
 * - "Reset Tokens": Sets the token value to (tokens * -30)
 * - "Hide Debug Mode": Sets debugModeState to false
 * - "Copy UID": Copies the uid to the clipboard
 * - "Copy Advertiser ID": Fetches the advertising ID and copies it to the clipboard
 *
 * menuExpanded is set to false after every option.
 */
internal class MenuOptionAction(
    private val option: String,
    private val context: Context,
    private val uid: String,
    private val viewModel: DetectorsViewModel,
    private val tokens: Int,
    private val debugModeState: R.c0_2,
    private val menuExpanded: R.c0_2
) : Function0<Unit> {
    operator override fun invoke() {
        when (option) {
            "Reset Tokens" -> {
                // Here tokens is the value passed down by DebugMenuContent. For example, 2
                // gives -60.
                viewModel.tokens.value = tokens * -30
            }
            "Hide Debug Mode" -> {
                debugModeState.setValue(false)
            }
            "Copy UID" -> {
                DebugUtils.copyToClipboard(context, uid)
            }
            "Copy Advertiser ID" -> {
                // This only launches the lookup, so the ID reaches the clipboard later, after
                // menuExpanded has already been set to false below.
                MainScope().launch(block = AdvertisingIdSender(context))
            }
        }
        // This runs for every option, including strings that match no branch.
        menuExpanded.setValue(false)
    }
}
