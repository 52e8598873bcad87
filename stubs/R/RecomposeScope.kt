// Stand-in for Compose's RecomposeScopeImpl, returned by R.p.t(): `d` holds the restart lambda the compiled code
// registers. This stand-in recomposes from the root, so the lambda is kept but the root is what runs again.
package R

class RecomposeScope {
    @JvmField
    var d: Any? = null
}
