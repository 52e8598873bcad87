// Stand-in for ktor's OutgoingContent.ByteArrayContent (shrunk name r6.c_2): e() is the bytes.
package r6

abstract class c_2 : e_2() {
    abstract fun e(): ByteArray
}
