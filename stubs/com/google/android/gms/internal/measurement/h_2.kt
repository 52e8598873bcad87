// Stand-in for the measurement SDK's number value (shrunk name h_2); null stands for NaN.
package com.google.android.gms.internal.measurement

data class h_2(val value: Double?) : o_2
