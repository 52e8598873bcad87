// Stand-in for the measurement SDK's script value interface (shrunk name o_2) and its shared constants.
package com.google.android.gms.internal.measurement

interface o_2 {
    companion object {
        private class Constant(private val text: String) : o_2 {
            override fun toString() = text
        }

        val Z0: o_2 = Constant("undefined")
        val a1: o_2 = Constant("null")
        val g1: o_2 = r_2("") // the empty string
    }
}
