// Stand-in for Transition.DeferredAnimation (shrunk v.r0_2): `a` is the animation it made (added to its transition's
// animations) once it was first run, null before.
package v

class r0_2 {
    @JvmField var a: u0_2? = null
}
