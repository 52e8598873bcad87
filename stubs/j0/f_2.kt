// Stand-in for Compose's Size helpers (shrunk j0.f_2): a size packs width (high 32 bits) and height as float bits;
// `c` is minDimension.
package j0

object f_2 {
    /**
     * Uses no absolute values, unlike Compose's minDimension, which compares |width| and |height|.
     */
    @JvmStatic
    fun c(size: Long): Float = minOf(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt()))
}
