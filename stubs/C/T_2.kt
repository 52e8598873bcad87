// Stand-in for a small gesture-state holder (shrunk C.T_2): as selection's ClicksCounter, `b` counts consecutive clicks,
// `c` the view configuration (C0.b1_2) and `d` the previous click's change; as pointerInteropFilter's state, `b` tells
// whether the down event was dispatched to the view (2) or not (3).
package C

class T_2(@JvmField var c: Any? = null) {
    @JvmField
    var b = 0

    @JvmField
    var d: Any? = null
}
