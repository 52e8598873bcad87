@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Stand-in for kotlinx-serialization's PluginGeneratedSerialDescriptor (shrunk q7.e0_2): the real class.
package q7

typealias e0_2 = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
