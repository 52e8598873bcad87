// Stand-in for animation-core's FiniteAnimationSpec (shrunk v.B_2): in this stand-in every spec (v.l_2: tween, spring)
// comes to an end, so the two are one type.
package v

typealias B_2 = l_2
