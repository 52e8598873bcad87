package com.google.android.material.bottomsheet

import android.view.View

// Stand-in for Material's BottomSheetBehavior: keeps the sheet state that B (setState) sets; dragging (1) and
// settling (2) cannot be set from outside.
class BottomSheetBehavior<V : View> {
    var state = 4
        private set

    fun B(state: Int) {
        require(state != 1 && state != 2) { "STATE_DRAGGING and STATE_SETTLING should not be set externally." }
        // Takes any other value at once, even hidden; Material ignores hidden on a sheet that is
        // not hideable.
        this.state = state
    }
}
