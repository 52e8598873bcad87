package Q7

import viewmodel.DialogViewModel

/** The tracking-consent dialog's model (own code under a shrunk name): shown until [dialogs] keeps a choice. */
class d_2(@JvmField val dialogs: DialogViewModel) {
    val visible: Boolean get() = dialogs.trackingConsent.value == null
}
