// Stand-in for a shrunk class merging several libraries' statics (D3.g_2): e(Int, Int) packs two ints
// into a long (first high), u is Guava's Strings.lenientFormat.
package D3

object g_2 {
    @JvmStatic
    fun e(first: Int, second: Int): Long = (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)

    /** Size(width, height): the two floats' bits packed the same way. */
    @JvmStatic
    fun e(width: Float, height: Float): Long = e(width.toRawBits(), height.toRawBits())

    /** Each %s takes the next argument; arguments left over are appended in square brackets. */
    @JvmStatic
    fun u(template: String?, vararg args: Any?): String {
        val text = template.toString()
        val builder = StringBuilder(text.length + 16 * args.size)
        var start = 0
        var i = 0
        while (i < args.size) {
            val at = text.indexOf("%s", start)
            if (at == -1) break
            // Each argument is appended through its own toString, so one that throws fails the
            // whole call, unlike Guava's, which writes a placeholder instead.
            builder.append(text, start, at).append(args[i++])
            start = at + 2
        }
        builder.append(text, start, text.length)
        if (i < args.size) {
            builder.append(" [").append(args[i++])
            while (i < args.size) builder.append(", ").append(args[i++])
            builder.append(']')
        }
        return builder.toString()
    }
}
