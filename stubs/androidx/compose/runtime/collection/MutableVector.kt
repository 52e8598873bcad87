// Stand-in for Compose runtime's MutableVector (called without a shrunk class name): a list; `b` adds, `m` removes.
package androidx.compose.runtime.collection

class MutableVector<T> : ArrayList<T>() {
    fun b(element: T): Boolean = add(element)

    fun m(element: T): Boolean = remove(element)
}
