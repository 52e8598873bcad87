// Stand-in for foundation's SelectionHandle composable (shrunk j8.e_2.h): records a "SelectionHandle" node labelled
// "start handle" or "end handle", at the position its provider gives, with its direction and whether the handles are
// crossed; the modifier brings its drag handling.
package j8

object e_2 {
    @JvmStatic
    fun h(
        offsetProvider: J.l_2, isStartHandle: Boolean, direction: V0.h_2, handlesCrossed: Boolean, minTouchTargetSize: Long,
        modifier: d0.q_2, composer: R.p, changed: Int,
    ) {
        composer.emit("SelectionHandle", modifier, {
            attrs["label"] = if (isStartHandle) "start handle" else "end handle"
            val position = offsetProvider.a()
            attrs["position"] = "(${j0.c_2.d(position)}, ${j0.c_2.e(position)})"
            attrs["direction"] = direction
            attrs["crossed"] = handlesCrossed
        })
    }
}
