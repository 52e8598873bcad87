// Stand-in for Lottie's JsonUtf8Reader (shrunk t2.a): a JsonReader over JSON text.
package t2

class a(json: String) : b_2(java.io.StringReader(json))
