// Stand-in for the measurement SDK's component base class (invented name base.ComponentBase): knows
// its host, whether it is initialized, and checks that calls come from the host's worker thread.
package base

import measurement.MeasurementHost

open class ComponentBase(val host: MeasurementHost) {
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }

    fun checkInitialized() {
        check(initialized) { "Not initialized" }
    }

    fun checkOnWorkerThread() {
        check(Thread.currentThread() === host.worker) { "Call expected from worker thread" }
    }
}
