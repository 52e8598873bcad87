// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (invented name).
package header

import java.io.IOException

class EndOfStreamException : IOException("Unexpectedly reached end of a file")
