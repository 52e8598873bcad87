/*
 * Reads the flag on every access. The cast throws if the state holds null or a value that is not a
 * Boolean.
 */
package app.ui.tracking

import viewmodel.DialogViewModel

/** The User-ID dialog's model: shown while [dialogs] says so (settings' "User ID"). */
class UserIdDialogModel(@JvmField val dialogs: DialogViewModel) {
    val visible: Boolean get() = dialogs.showUserId.value as Boolean
}
