// Stand-in for androidx.navigation's NavOptionsBuilder (shrunk name Q1.O_2): a is the NavOptions.Builder,
// b launchSingleTop, c restoreState, d popUpTo id (-1 none), e inclusive.
package Q1

class O_2 {
    @JvmField val a = Builder()
    @JvmField var b = false
    @JvmField var c = false
    @JvmField var d = -1
    @JvmField var e = false

    /** NavOptions.Builder: the fields N_2 is made from. */
    class Builder {
        @JvmField var a = false
        @JvmField var b = false
        @JvmField var c = -1
        @JvmField var d = false
        @JvmField var e = false
        @JvmField var f = -1
        @JvmField var g = -1
    }
}
