// Stand-in for the measurement SDK's function-call value (shrunk name p): a name and its arguments.
package com.google.android.gms.internal.measurement

data class p(val args: List<o_2>, val name: String) : o_2
