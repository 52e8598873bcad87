// Stand-in for ktor's OutgoingContent.WriteChannelContent (shrunk name r6.a): writes its body to a channel.
package r6

abstract class a : e_2() {
    abstract suspend fun writeTo(channel: io.ktor.utils.io.ByteWriteChannel)
}
