// Stand-in for a type descriptor used as a cache key (invented name descriptor.TypeDescriptor).
package descriptor

data class TypeDescriptor(val name: String)
