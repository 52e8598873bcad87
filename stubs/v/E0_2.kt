// Stand-in for Compose's VectorConverters (shrunk v.E0_2): how an animated value maps to and from a float. `a` is
// Float's, `b` Int's (truncating, as Compose's does).
package v

class E0_2(private val to: (Any?) -> Float, private val from: (Float) -> Any?) {
    fun toFloat(value: Any?): Float = to(value)

    fun fromFloat(value: Float): Any? = from(value)

    companion object {
        @JvmField
        val a = E0_2({ it as Float }, { it })

        @JvmField
        val b = E0_2({ (it as Int).toFloat() }, { it.toInt() })

        internal val dp = E0_2({ (it as W0.e_2).a }, { W0.e_2(it) })
    }
}
