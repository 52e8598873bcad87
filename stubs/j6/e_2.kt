// Stand-in for ktor's LoggedContent (shrunk name j6.e_2): the original content's headers, read from the copy channel.
package j6

class e_2(private val original: r6.e_2, private val channel: io.ktor.utils.io.ByteReadChannel) : r6.d_2() {
    override fun c(): q6.o_2 = original.c()

    override fun e(): io.ktor.utils.io.ByteReadChannel = channel
}
