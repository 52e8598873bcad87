package coroutine

import app.purchase.EmptyMapHolder

import keys.StateKey

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class KeyedState {
    /**
     * Starts as EmptyMapHolder.INSTANCE and is always read as a map; lookup reads it without
     * locking.
     */
    @Volatile
    private var current: Any? = EmptyMapHolder.INSTANCE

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
