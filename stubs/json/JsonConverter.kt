// Gson under an invented name.
package json

typealias JsonConverter = com.google.gson.Gson
