// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer (shrunk b1.i): `a` the tag, `b` the future it
// completes (a SafeFuture whose `b` is the resolvable future), `c` the cancellation future, `d` set once a completion
// was attempted. The resolvable future is a CompletableFuture: j = set, k = setException, cancel.
package b1

import java.util.concurrent.CompletableFuture

/**
 * The library's Completer has set, setException and setCancelled methods, but this one has none,
 * and nothing in this stub sets c or d.
 */
class i(@JvmField var a: Any? = null) {
    @JvmField var b: SafeFuture? = SafeFuture(Resolvable())
    @JvmField var c: Any? = null
    @JvmField var d = false

    class SafeFuture(@JvmField val b: Resolvable)

    class Resolvable : CompletableFuture<Any?>() {
        fun j(value: Any?): Boolean = complete(value)

        fun k(error: Throwable): Boolean = completeExceptionally(error)
    }
}
