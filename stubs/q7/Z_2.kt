@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stand-in for kotlinx-serialization's ObjectSerializer (shrunk q7.Z_2): the real class.
package q7

typealias Z_2 = kotlinx.serialization.internal.ObjectSerializer<*>
