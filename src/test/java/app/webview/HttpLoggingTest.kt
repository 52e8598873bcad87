/*
 * Tests HTTP logging helpers against a Ktor MockEngine response and in-memory byte channels. A
 * single mocked call, made in a runBlocking initializer for each test instance, feeds response
 * logging and response-body saving. Request content objects are built directly to check that
 * copying a body into a channel leaves a readable copy. Header merging, log flushing and
 * query-pair parsing are covered as well.
 */
package app.webview

import app.scroll.ScrollDispatchLambda
import helpers.copyBodyToChannel
import helpers.parseKeyValuePair
import helpers.readResponseBody
import helpers.trimEndIndex
import helpers.trimStartIndex
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.*
import io.ktor.client.request.get
import io.ktor.http.*
import io.ktor.utils.io.*
import java.io.IOException
import kotlinx.coroutines.*
import kotlinx.io.*
import org.junit.Assert.*
import org.junit.Test

class HttpLoggingTest {
    /**
     * Turns ints into bytes with toByte, so values above 127 such as 0xE9 can be written without
     * casts.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    /**
     * The headers are given as B then A, so the expected log proves that they are sorted.
     */
    private val call = runBlocking {
        HttpClient(MockEngine { respond("hi", HttpStatusCode.OK, headersOf("B" to listOf("2", "3"), "A" to listOf("1"))) })
            .get("http://logging.example/x").call
    }

    /**
     * Drains a channel completely into one array, so the bytes written to it can be compared.
     */
    private suspend fun ByteReadChannel.all() = readRemaining().readByteArray()

    @Test
    fun logsResponseLinesAndSortedHeadersPerLevel() {
        // Levels 1 and 2 print the status lines and the headers, 3 and 4 print only the lines, and
        // 5 prints nothing; B's two values are joined with "; ".
        fun log(level: Int) = StringBuilder().also { NetworkUtils.logResponse(it, n6.b_2(call.response), level, arrayListOf<Any>()) }.toString()
        val lines = "RESPONSE: 200 OK\nMETHOD: GET\nFROM: http://logging.example/x\n"
        val headers = "COMMON HEADERS\n-> A: 1\n-> B: 2; 3\n"
        assertEquals(lines + headers, log(1))
        assertEquals(lines + headers, log(2))
        assertEquals(lines, log(3))
        assertEquals(lines, log(4))
        assertEquals("", log(5))
        // A list holding "Authorization" as the last argument makes the call throw instead of
        // logging.
        assertThrows(UnsupportedOperationException::class.java) {
            NetworkUtils.logResponse(StringBuilder(), n6.b_2(call.response), 2, arrayListOf("Authorization"))
        }
    }

    @Test
    fun bodiesAreLoggedCopiedAndSaved() = runBlocking {
        suspend fun body(type: ContentType?, channel: ByteReadChannel) = StringBuilder().also { NetworkUtils.appendBody(it, type, channel) }.toString()
        // The charset comes from the content type: ISO-8859-1 maps 0xE9 to é, and with no type the
        // bytes C3 A9 decode as UTF-8 to é. A channel cancelled with an IOException prints the
        // omitted-body text instead of failing.
        assertEquals("BODY Content-Type: text/plain; charset=ISO-8859-1\nBODY START\nhé\nBODY END",
            body(ContentType.parse("text/plain; charset=ISO-8859-1"), ByteReadChannel(bytes(0x68, 0xE9))))
        assertEquals("BODY Content-Type: null\nBODY START\né\nBODY END", body(null, ByteReadChannel(bytes(0xC3, 0xA9))))
        assertEquals("BODY Content-Type: null\nBODY START\n[response body omitted]\nBODY END",
            body(null, ByteChannel().apply { cancel(IOException("gone")) }))

        val bytesContent = object : r6.c_2() { override fun e() = bytes(1, 2) }
        val sink = o_2(false, null, 8)
        // Byte-array content is written into the channel and the same object is returned.
        assertSame(bytesContent, copyBodyToChannel(bytesContent, sink))
        assertArrayEquals(bytes(1, 2), sink.all())
        val readContent = object : r6.d_2() {
            override fun c() = q6.o_2(headersOf("X", "y"))
            override fun e() = ByteReadChannel(bytes(3, 4))
        }
        val writeContent = object : r6.a() {
            override suspend fun writeTo(channel: ByteWriteChannel) = channel.writeFully(bytes(5))
        }
        // For content read from a channel or written by writeTo, a different object is returned
        // whose body can still be read and whose headers match, so the body is usable after being
        // copied.
        for ((content, expected) in listOf(readContent to bytes(3, 4), writeContent to bytes(5))) {
            val channel = o_2(false, null, 8)
            val logged = copyBodyToChannel(content, channel) as r6.d_2
            assertArrayEquals(expected, channel.all())
            assertArrayEquals(expected, logged.e().all())
            assertEquals(content.c().h, logged.c().h)
        }
        val empty = object : r6.e_2() {}
        val closed = o_2(false, null, 8)
        // Content with no body is returned unchanged, and the target channel is left closed for
        // writing.
        assertSame(empty, copyBodyToChannel(empty, closed))
        assertTrue(closed.isClosedForWrite)

        // The saved response keeps the body bytes and can supply them again as a fresh channel.
        val saved = readResponseBody(c6.c_2(call))
        assertArrayEquals("hi".toByteArray(), saved.body)
        assertArrayEquals("hi".toByteArray(), saved.e().d().all())
    }

    @Test
    fun headerMergeAndRequestLogFlush() {
        val merged = HeadersBuilder()
        val content = object : r6.e_2() { override fun c() = q6.o_2(headersOf("A" to listOf("2"), "C" to listOf("3"))) }
        // With 8, values from both header sets are appended into the builder, so A holds 1 then 2
        // and C holds 3.
        ScrollDispatchLambda(8, q6.o_2(headersOf("A", "1")), content).invoke(merged)
        assertEquals(mapOf("A" to listOf("1", "2"), "C" to listOf("3")), merged.entries().associate { it.key to it.value })

        val logged = ArrayList<String>()
        val logger = j6.d_2 { logged.add(it) }
        // With 10, the buffered text is trimmed to "REQUEST: x\n" and the logger receives the line
        // without its newline.
        ScrollDispatchLambda(10, logger, StringBuilder("  REQUEST: x \n")).invoke(null)
        assertEquals("REQUEST: x\n", logger.b.toString())
        assertEquals(listOf("REQUEST: x"), logged)
    }

    @Test
    fun queryPairsAreTrimmedAndDecoded() {
        val params = NetworkUtils.createDefault()
        // The separator index is -1 when the text has no '='.
        fun parse(text: String, decode: Boolean = true) = parseKeyValuePair(params, text, 0, text.indexOf('='), text.length, decode)
        parse(" a+b = c+d%21 ")
        parse(" flag ")
        parse(" = v")
        parse("   ")
        parse("k=%20", decode = false)
        parse("e= ")
        // Names and values are trimmed, and values are decoded with + as a space and %21 as "!"
        // while the name "a+b" stays raw. A pair with no '=' gives a name with no values; an empty
        // name or blank text adds nothing; decode=false keeps %20; "e= " gives an empty value.
        assertEquals(mapOf("a+b" to listOf("c d!"), "flag" to emptyList<String>(), "k" to listOf("%20"), "e" to listOf("")),
            params.entries().associate { it.key to it.value })
        // Blank text trims to an empty span: the start moves up to the end, and the end moves down
        // to the start.
        assertEquals(3, trimStartIndex(0, 3, "   "))
        assertEquals(1, trimEndIndex(1, 3, "a  "))
    }
}
