// Stand-in for Lottie's JsonReader (shrunk t2.b_2): the token reader its parsers use; here Gson's JsonReader (served).
package t2

open class b_2(source: java.io.Reader) : com.google.gson.stream.JsonReader(source)
