// Stand-in for Compose's SaveableStateRegistry (shrunk a0.j), as its default implementation: values restored from a
// saved map are handed out once each (b = consumeRestored); providers registered under a key (c) give the values to
// save (d = performSave); a(value) tells whether a value can be saved.
package a0

class j(restored: Map<String, List<Any?>>?, private val canBeSaved: (Any) -> Boolean) {
    private val restored = restored?.mapValues { it.value.toMutableList() }?.toMutableMap() ?: mutableMapOf()
    private val providers = LinkedHashMap<String, MutableList<() -> Any?>>()

    fun a(value: Any): Boolean = canBeSaved(value)

    fun b(key: String): Any? {
        val values = restored.remove(key) ?: return null
        if (values.size > 1) restored[key] = values.subList(1, values.size)
        return values.firstOrNull()
    }

    /** Registers [provider] under [key]; the result's dispose() unregisters it. */
    fun c(key: String, provider: () -> Any?): R.DisposableEffectResult {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        providers.getOrPut(key) { ArrayList() }.add(provider)
        return R.DisposableEffectResult {
            val list = providers[key] ?: return@DisposableEffectResult
            list.remove(provider)
            if (list.isEmpty()) providers.remove(key)
        }
    }

    fun d(): Map<String, List<Any?>> {
        val saved = restored.toMutableMap<String, List<Any?>>()
        for ((key, list) in providers) {
            val values = list.map { provider ->
                provider().also { require(it == null || canBeSaved(it)) { app.webview.NetworkUtils.unsavableMessage(it) } }
            }
            if (values.any { it != null }) saved[key] = values
        }
        return saved
    }
}
