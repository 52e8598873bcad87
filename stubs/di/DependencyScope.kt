// Stand-in for Firebase components' restricted container (invented name di.DependencyScope): its
// context holds the registered dependencies; an unknown key gives null.
package di

class DependencyScope(val context: Container = Container()) {
    class Container {
        private val values = HashMap<DependencyKey, Any?>()

        fun register(key: DependencyKey, value: Any?) {
            values[key] = value
        }

        /**
         * Gives null for an unknown key; Firebase's restricted container throws
         * DependencyException for an undeclared dependency.
         */
        fun getDependency(key: DependencyKey): Any? = values[key]
    }
}
