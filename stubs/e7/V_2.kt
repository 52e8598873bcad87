// Stand-in for kotlinx.coroutines' StateFlowImpl (shrunk name e7.V_2): a served MutableStateFlow; setState/j(expected, v) is its updateState.
package e7

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class V_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** Sets [value] when [expected] is null or equals the current value. */
    fun j(expected: Any?, value: Any?): Boolean = if (expected == null) { this.value = value; true } else compareAndSet(expected, value)

    fun setState(expected: Any?, value: Any?): Boolean = j(expected, value)
}
