// Stand-in for kotlinx-coroutines-play-services' DirectExecutor (shrunk l7.a.a): runs each task on the calling thread.
package l7

import java.util.concurrent.Executor

object a {
    @JvmField val a: Executor = Executor { it.run() }
}
