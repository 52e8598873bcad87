// Stand-in for customview-poolingcontainer's PoolingContainerListenerHolder (shrunk B1.a): the listeners (`a`) a view
// tells when it is released from its pool.
package B1

class a {
    @JvmField val a = ArrayList<Any?>()
}
