// Stand-in for Compose's SaveableStateHolder (shrunk a0.g_2, SaveableStateHolderImpl): keeps the saved state of content
// by key. a(key) is the registry that content under `key` saves into (it restores what was saved under the key before),
// b(key) removeState; `c` is the parent registry, which decides what can be saved. The saver `d` saves every key's state.
package a0

class g_2(private val saved: MutableMap<Any, Map<String, List<Any?>>> = LinkedHashMap()) {
    @JvmField var c: j? = null
    private val registries = LinkedHashMap<Any, j>()

    fun a(key: Any): j = registries.getOrPut(key) { j(saved.remove(key)) { c?.a(it) ?: true } }

    fun b(key: Any) {
        saved.remove(key)
        registries.remove(key)
    }

    fun saveAll(): Map<Any, Map<String, List<Any?>>> =
        LinkedHashMap(saved).apply { for ((key, registry) in registries) registry.d().let { if (it.isNotEmpty()) put(key, it) } }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val d = P3.j(
            { _: Any?, holder: Any? -> (holder as g_2).saveAll().ifEmpty { null } },
            { state: Any? -> g_2(LinkedHashMap(state as Map<Any, Map<String, List<Any?>>>)) },
        )
    }
}
