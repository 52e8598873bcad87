// Stand-in for a shrunk class merging several libraries' statics (com.ironsource.adapters.ironsource.a).
// c and d are ktor Logging's LogLevel.headers / LogLevel.info, the level unboxed by the shrinker to
// ordinal + 1: 1 ALL, 2 HEADERS, 3 BODY, 4 INFO, 5 NONE. u is Compose's node-hash update (the Compose stand-in).
package com.ironsource.adapters.ironsource

object a {
    @JvmStatic
    fun c(level: Int): Boolean = level == 1 || level == 2

    @JvmStatic
    fun d(level: Int): Boolean = level in 1..4

    /** Compose's `updateRememberedValue(hash); apply(hash, setter)` for a node's composite key hash. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(hash: Int, composer: R.p, value: Int, setter: Function2<*, *, *>) {
        composer.d0(hash)
        (setter as (Any?, Any?) -> Any?).invoke(composer.node, value)
    }
}
