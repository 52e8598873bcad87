// Gson under an invented name.
package json

typealias JsonCodec = com.google.gson.Gson
