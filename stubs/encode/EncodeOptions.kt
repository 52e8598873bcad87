// Stand-in for Glide's Options (invented name encode.EncodeOptions): named option values.
package encode

class EncodeOptions(val values: Map<String, Any?> = emptyMap())
