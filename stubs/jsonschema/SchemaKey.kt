// Stand-in for a schema key used as a cache key (invented name jsonschema.SchemaKey).
package jsonschema

data class SchemaKey(val name: String)
