package com.google.android.gms.internal.measurement

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

// Stand-in for Play services' binder proxy base (shrunk y_2): the remote binder (b); H gives a parcel that starts
// with the interface token.
open class y_2(@JvmField val b: IBinder, private val descriptor: String) : IInterface {
    fun H(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }
    override fun asBinder() = b
}
