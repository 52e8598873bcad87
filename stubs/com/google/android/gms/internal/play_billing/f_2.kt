package com.google.android.gms.internal.play_billing

import android.os.IBinder
import com.google.android.gms.internal.measurement.y_2

// Stand-in for Play Billing's billing-override service proxy (shrunk f_2) over the service's binder.
class f_2(binder: IBinder) : y_2(binder, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService")
