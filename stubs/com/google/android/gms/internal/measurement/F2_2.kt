// Stand-in for protobuf-lite's UnknownFieldSetLite (shrunk name F2_2): fields no schema claimed, in order.
package com.google.android.gms.internal.measurement

class F2_2 {
    /** (full tag, value): Long for varints and fixed64, Int for fixed32, T1_2 for bytes, F2_2 for groups. */
    val fields = ArrayList<Pair<Int, Any?>>()

    /** storeField(tag, value). */
    fun c(tag: Int, value: Any?) {
        // Never refuses a write; protobuf's storeField throws once the set is immutable.
        fields.add(tag to value)
    }

    companion object {
        /** newInstance(). */
        fun b() = F2_2()
    }
}
