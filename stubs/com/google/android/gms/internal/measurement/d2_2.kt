// Stand-in for protobuf-lite's IntArrayList (shrunk name d2_2): a repeated int32 field.
package com.google.android.gms.internal.measurement

class d2_2 : i2_2() {
    /** addInt(value). */
    fun zzh(value: Int) {
        add(value)
    }
}
