// Stand-in for Gson's JsonIOException (invented name json.JsonTypeException): Gson's own class.
package json

typealias JsonTypeException = com.google.gson.JsonIOException
