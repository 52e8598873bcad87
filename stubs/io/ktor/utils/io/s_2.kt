// Stand-in for ktor-io's ByteReadChannel (shrunk name io.ktor.utils.io.s_2): ktor 3's interface.
package io.ktor.utils.io

typealias s_2 = ByteReadChannel
