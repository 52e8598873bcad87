// Stand-in for androidx.navigation's NavigatorProvider companion (shrunk name Q1.Y_2): b caches navigator names by class.
package Q1

object Y_2 {
    @JvmField
    val b: MutableMap<Class<*>, String> = java.util.concurrent.ConcurrentHashMap()
}
