// Stand-in for Material3's BottomSheetScaffoldState (shrunk O.F_2): `a` its SheetState, whose `c` is the anchored
// draggable state and `a()` partialExpand (the sheet settles back to its peek). `scaffold` is BottomSheetScaffold: the
// content, then a "Sheet" node showing the sheet's state with the sheet content inside.
package O

import androidx.compose.material3.internal.AnchoredDraggableState

class F_2(@JvmField val a: Sheet = Sheet(f1_2.PartiallyExpanded)) {
    class Sheet(initial: f1_2) {
        @JvmField
        val c = AnchoredDraggableState(initial)

        val currentValue: f1_2 get() = c.currentValue.value as f1_2

        suspend fun a() = androidx.compose.material3.internal.a.b(c, f1_2.PartiallyExpanded, c.j.h())
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun scaffold(state: F_2, sheetContent: Any, content: Any, composer: R.p) {
            composer.emit("BottomSheetScaffold") {
                (content as (Any?, Any?, Any?) -> Any?).invoke(A.J_2(0f, 0f, 0f, 0f), composer, 6)
                composer.emit("Sheet", null, { attrs["state"] = state.a.currentValue }) {
                    (sheetContent as (Any?, Any?, Any?) -> Any?).invoke(A.x_2, composer, 6)
                }
            }
        }
    }
}
