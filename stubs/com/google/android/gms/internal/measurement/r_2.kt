// Stand-in for the measurement SDK's string value (shrunk name r_2).
package com.google.android.gms.internal.measurement

data class r_2(val value: String) : o_2
