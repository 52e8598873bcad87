// Stand-in for the measurement SDK's array value (shrunk name e_2): a sparse list by index.
package com.google.android.gms.internal.measurement

import java.util.TreeMap

class e_2 : o_2 {
    val items = TreeMap<Int, o_2>()

    /** Sets the element at index; a null value removes it. */
    fun o(index: Int, value: o_2?) {
        if (index > 32468) throw IllegalStateException("Array too large")
        if (index < 0) throw IndexOutOfBoundsException("Out of bounds index: $index")
        if (value == null) items.remove(index) else items[index] = value
    }

    /** Length: one past the highest set index. */
    fun i(): Int = if (items.isEmpty()) 0 else items.lastKey() + 1

    override fun equals(other: Any?) = other is e_2 && items == other.items
    override fun hashCode() = items.hashCode()
    override fun toString() = items.values.toString()
}
