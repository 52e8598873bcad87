// Stand-in for androidx.navigation's NavBackStackEntry (shrunk Q1.m_2): the route it shows; its id is the route's.
package Q1

class m_2(@JvmField val route: Any) {
    /**
     * NavBackStackEntry ids are random unique strings, but here entries with equal routes share an
     * id.
     */
    val id: Int get() = route.hashCode()

    override fun toString() = "Entry($route)"
}
