// Stand-in for Compose UI's Placeable.PlacementScope (shrunk z0.M): `b` tells whether it places under a motion frame of
// reference; a(scope, placeable) hands that on to the placeable, h(scope, placeable, layerBlock) is placeWithLayer at
// (0, 0).
package z0

open class M(@JvmField val b: Boolean = false) {
    companion object {
        fun a(scope: M, placeable: N_2) {
            placeable.f = scope.b
        }

        fun h(scope: M, placeable: N_2, layerBlock: Function1<*, *>) {
            a(scope, placeable)
            placeable.h0(W0.h_2.c(W5.a.a(0, 0), placeable.e), 0f, layerBlock)
        }
    }
}
