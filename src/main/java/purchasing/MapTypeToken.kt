package purchasing

import reflect.TypeRef

/**
 * Subclassing keeps the Map<String, Any?> type argument available at runtime, which erasure would
 * otherwise drop.
 */
class MapTypeToken : TypeRef<Map<String, Any?>>()
