// Stand-in for Gson's ObjectConstructor (invented name constructors.InstanceFactory).
package constructors

interface InstanceFactory {
    fun createEnumMap(): Any
}
