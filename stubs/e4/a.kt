// Stand-in for a shrunk class merging statics (e4.a): `k` is ktor-io's channel close(); `a` is Compose's
// Image(painter, ...), recorded as an Image node with its description and resource.
package e4

object a {
    /** close(): flushes and closes the channel with no cause. */
    @JvmStatic
    fun k(channel: io.ktor.utils.io.o_2): Boolean = channel.i(null)

    @JvmStatic
    fun a(
        painter: Any?, contentDescription: String?, modifier: d0.q_2?, alignment: Any?, contentScale: Any?,
        alpha: Float, colorFilter: Any?, composer: R.p, changed: Int, defaults: Int,
    ) {
        // Ignores alignment, scale, alpha and colour filter, all of which Compose's Image applies.
        composer.emit("Image", modifier, {
            description = contentDescription
            attrs["painter"] = (painter as? R4.a.ResourcePainter)?.name ?: painter
        })
    }
}
