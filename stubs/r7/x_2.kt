// Stand-in for kotlinx-serialization's JsonObject (shrunk name r7.x_2): the served class.
package r7

typealias x_2 = kotlinx.serialization.json.JsonObject
