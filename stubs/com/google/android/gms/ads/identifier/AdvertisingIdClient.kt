// Stand-in for Play services' AdvertisingIdClient: the id comes from the system property `advertising.id` (unset: the
// all-zero id a device without one reports); like the library it refuses to run on the main thread.
package com.google.android.gms.ads.identifier

import android.content.Context
import android.os.Looper

class AdvertisingIdClient {
    /**
     * Carries only the id; Play services' Info also reports isLimitAdTrackingEnabled.
     */
    class Info(val id: String?)

    companion object {
        fun getAdvertisingIdInfo(context: Context): Info {
            check(Looper.myLooper() != Looper.getMainLooper()) { "Calling this from your main thread can lead to deadlock" }
            return Info(System.getProperty("advertising.id") ?: "00000000-0000-0000-0000-000000000000")
        }
    }
}
