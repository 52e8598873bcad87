package billing

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.internal.play_billing.v2_2

// Stand-in for Play Billing's billing-override callback binder: the service's answer (an int) completes the listener.
class OverrideCallback(private val listener: v2_2) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != 1) return super.onTransact(code, data, reply, flags)
        data.enforceInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback")
        listener.set(data.readInt())
        return true
    }
}
