// Stand-in for Lottie's Keyframe (shrunk v2.a): `b` start value, `c` end value, `d` start frame, `e` end frame (null:
// not known yet; a keyframe ends where the next one starts), `f` the easing's Bezier control points (x1, y1, x2, y2;
// null: linear). Made with (start, end) alone it is a static value over all frames.
package v2

class a(@JvmField var b: Any?, @JvmField var c: Any?, @JvmField val f: FloatArray?, @JvmField val d: Float, @JvmField var e: Float?) {
    constructor(start: Any?, end: Any?) : this(start, end, null, -Float.MAX_VALUE, Float.MAX_VALUE)

    override fun toString() = "Keyframe(start=$b, end=$c, frames=$d..$e, ease=${f?.contentToString() ?: "linear"})"
}
