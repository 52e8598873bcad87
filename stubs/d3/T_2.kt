// Stand-in for ktor-io's readRemaining (shrunk name d3.T_2, also app.rewards.T_2): hands on to ktor 3.
package d3

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlinx.io.Source

object T_2 {
    @JvmStatic
    suspend fun x(channel: ByteReadChannel): Source = channel.readRemaining()
}
