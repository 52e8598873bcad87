// Stand-in for the measurement SDK's map value (shrunk name l_2).
package com.google.android.gms.internal.measurement

class l_2 : o_2 {
    val entries = LinkedHashMap<String, o_2>()

    /** Sets key; a null value removes it. */
    fun e(key: String, value: o_2?) {
        if (value == null) entries.remove(key) else entries[key] = value
    }

    override fun equals(other: Any?) = other is l_2 && entries == other.entries
    override fun hashCode() = entries.hashCode()
    override fun toString() = entries.toString()
}
