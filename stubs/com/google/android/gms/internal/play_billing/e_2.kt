package com.google.android.gms.internal.play_billing

// Stand-in for Play Billing's parcel helper (shrunk e_2): reading a holds the class loader that parcels use.
object e_2 {
    @JvmField val a: ClassLoader? = e_2::class.java.classLoader
}
