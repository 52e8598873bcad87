// Stand-in for the measurement SDK's boolean value (shrunk name f_2).
package com.google.android.gms.internal.measurement

data class f_2(val value: Boolean?) : o_2
