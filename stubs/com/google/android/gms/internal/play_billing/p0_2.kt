package com.google.android.gms.internal.play_billing

import android.util.Log

// Stand-in for Play Billing's logger (shrunk p0_2): g logs a warning with its exception.
object p0_2 {
    @JvmStatic fun g(tag: String, message: String, t: Throwable) {
        Log.w(tag, message, t)
    }
}
