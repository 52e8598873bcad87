// Stand-in for Play services' GoogleApiClient.ConnectionCallbacks (shrunk X3.h_2).
package X3

interface h_2 : com.google.android.gms.common.api.internal.m_2 {
    fun onConnected(connectionHint: android.os.Bundle?)

    fun onConnectionSuspended(cause: Int)
}
