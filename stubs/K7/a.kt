// Stand-in for a configuration block (shrunk K7.a) chained after an earlier one (an engine's or OkHttp builder's
// config): invoke(builder) runs it on the builder.
package K7

class a(private val block: (Any?) -> Unit) {
    operator fun invoke(builder: Any?) = block(builder)
}
