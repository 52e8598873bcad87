// Stand-in for ktor's deserialize predicate (shrunk name s6.e_2): a result counts when non-null or once the body is closed.
package s6

class e_2(private val body: io.ktor.utils.io.ByteReadChannel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (Any?) -> Boolean {
    override suspend fun invoke(result: Any?): Boolean = result != null || body.isClosedForRead
}
