// Stand-in for the touch holder of Compose's pointerInteropFilter (shrunk v0.z_2): `a` is the onTouchEvent callback
// (lateinit: null until set) that a MotionEvent is handed to.
package v0

import android.view.MotionEvent

class z_2 {
    @JvmField
    var a: ((MotionEvent) -> Any?)? = null
}
