// Stand-in for ktor-io 2's ByteReadPacket (shrunk name C6.i): kotlinx-io's Source, as ktor 3 reads it.
package C6

typealias i = kotlinx.io.Source
