package K7

import viewmodel.DialogViewModel

/** The User-ID dialog's model (own code under a shrunk name): shown while [dialogs] says so (settings' "User ID"). */
class j(@JvmField val dialogs: DialogViewModel) {
    val visible: Boolean get() = dialogs.showUserId.value as Boolean
}
