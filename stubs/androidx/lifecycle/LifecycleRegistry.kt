// Stand-in for AndroidX's LifecycleRegistry (lifecycle-runtime is an AAR): keeps the state, moves observers through
// every event up to it, in order, and tells each observer of later events.
package androidx.lifecycle

class LifecycleRegistry : Lifecycle() {
    private val source = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@LifecycleRegistry
    }
    private val observers = LinkedHashMap<LifecycleObserver, State>()
    private var state = State.INITIALIZED

    override val currentState: State get() = state

    override fun addObserver(observer: LifecycleObserver) {
        if (observer in observers) return
        observers[observer] = if (state == State.DESTROYED) State.DESTROYED else State.INITIALIZED
        sync(observer)
    }

    override fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    fun handleLifecycleEvent(event: Event) {
        state = event.targetState
        observers.keys.toList().forEach(::sync)
    }

    private fun sync(observer: LifecycleObserver) {
        while (true) {
            val at = observers[observer] ?: return
            val event = when {
                at < state -> Event.upFrom(at)
                at > state -> Event.downFrom(at)
                else -> null
            } ?: return
            observers[observer] = event.targetState
            (observer as? LifecycleEventObserver)?.onStateChanged(source, event)
        }
    }
}
