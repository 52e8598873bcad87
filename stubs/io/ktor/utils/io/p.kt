// Stand-in for ktor-io's ByteWriteChannel (shrunk name io.ktor.utils.io.p): ktor 3's interface.
package io.ktor.utils.io

typealias p = ByteWriteChannel
