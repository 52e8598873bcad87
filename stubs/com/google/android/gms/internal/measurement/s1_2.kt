// Stand-in for the measurement SDK's script entity message (shrunk name s1_2): a typed value with
// optional string, number and boolean parts, or a function call (name and child entities).
package com.google.android.gms.internal.measurement

class s1_2(
    private val type: Int, // 2 string, 3 number, 4 boolean, 5 function call
    private val string: String? = null,
    private val number: Double? = null,
    private val bool: Boolean? = null,
    private val name: String = "",
    private val children: List<s1_2> = emptyList(),
) {
    fun v() = type
    fun u() = string != null
    fun p() = string ?: ""
    fun t() = number != null
    fun n() = number ?: 0.0
    fun s() = bool != null
    fun r() = bool ?: false
    fun o() = name
    fun q(): List<s1_2> = children
}
