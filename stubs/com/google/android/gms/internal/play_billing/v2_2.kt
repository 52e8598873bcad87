package com.google.android.gms.internal.play_billing

// Stand-in for Play Billing's bundled CallbackToFutureAdapter.Completer (shrunk v2_2): tag (a), its future (b, whose
// b is the value holder), cancellation future (c), attempted-setting flag (d). Completing sets the value once and
// clears a, b and c.
class v2_2 {
    @JvmField var a: Any? = null
    @JvmField var b: SafeFuture? = SafeFuture(u2_2())
    @JvmField var c: Any? = null
    @JvmField var d = false

    fun set(value: Any?): Boolean {
        d = true
        val state = b?.b ?: return false
        if (!u2_2.f.A(state, null, value)) return false
        u2_2.c(state)
        a = null
        b = null
        c = null
        return true
    }

    class SafeFuture(@JvmField val b: u2_2)
}
