// Stand-in for Firebase components' ComponentFactory (invented name di.DependencyResolver).
package di

interface DependencyResolver {
    fun query(key: DependencyKey): Any?
}
