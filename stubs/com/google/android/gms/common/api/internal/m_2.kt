// Stand-in for Play services' internal connection listeners (shrunk m_2: ConnectionCallbacks and
// OnConnectionFailedListener merged); the public listeners (X3.h_2, X3.i) are kinds of it.
package com.google.android.gms.common.api.internal

interface m_2
