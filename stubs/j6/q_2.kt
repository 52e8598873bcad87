// Stand-in for ktor's toReadChannel writer block (shrunk name j6.q_2): writes the content to the writer's channel.
package j6

import io.ktor.utils.io.WriterScope

class q_2(private val content: r6.a, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) = content.writeTo(scope.channel)
}
