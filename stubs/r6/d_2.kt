// Stand-in for ktor's OutgoingContent.ReadChannelContent (shrunk name r6.d_2): e() is readFrom().
package r6

abstract class d_2 : e_2() {
    abstract fun e(): io.ktor.utils.io.ByteReadChannel
}
