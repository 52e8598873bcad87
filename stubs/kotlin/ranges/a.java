// Stand-in for the Kotlin standard library's RangesKt under its shrunk name (kotlin.ranges.a): `v` is coerceAtMost.
package kotlin.ranges;

public final class a {
    public static float v(float value, float maximum) {
        return Math.min(value, maximum);
    }
}
