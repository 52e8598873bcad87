// Stand-in for Compose UI's Placeable (shrunk z0.N_2): `e` is apparentToRealOffset (an IntOffset: x in the high 32 bits,
// y low); h0(position, zIndex, layerBlock) is placeAt, which records the placement. `f` is set when it was placed under
// a motion frame of reference.
package z0

open class N_2 {
    @JvmField var e = 0L
    @JvmField var f = false
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    @JvmField var layerBlock: Function1<*, *>? = null
    @JvmField var placeCount = 0

    open fun h0(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
        placeCount++
    }
}
