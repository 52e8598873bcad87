// Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener (shrunk X3.i).
package X3

fun interface i : com.google.android.gms.common.api.internal.m_2 {
    fun onConnectionFailed(result: com.google.android.gms.common.api.Status)
}
