package coroutine

import keys.StateKey

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class KeyedState {
    /**
     * Starts as an empty map and is always read as a map; lookup reads it without
     * locking.
     */
    @Volatile
    private var current: Any? = emptyMap<Any?, Any?>()

    fun lookup(key: StateKey): Any? {
        val map = current as Map<Any?, Any?>
        return map[key]
    }

    companion object {
        /**
         * Bound to the field by the name "current", so renaming that field breaks the updater.
         */
        private val currentUpdater: AtomicReferenceFieldUpdater<coroutine.KeyedState, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                KeyedState::class.java,
                Any::class.java,
                "current"
            ) as AtomicReferenceFieldUpdater<coroutine.KeyedState, Any?>
    }
}
