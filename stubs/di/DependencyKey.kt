// Stand-in for Firebase components' Qualified key (invented name di.DependencyKey).
package di

data class DependencyKey(val type: Class<*>, val qualifier: String? = null)
