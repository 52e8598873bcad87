// Stand-in for Compose's SaveableHolder (shrunk a0.b_2) of rememberSaveable: holds the value (`d`) and the inputs it was
// made for (`e`); while remembered it is registered with the registry, which saves the value through the saver (P3.j:
// b = save). a(...) is update (run after each pass by a0.a): a new registry or key re-registers it.
package a0

class b_2(private var saver: P3.j, private var registry: j?, private var key: String, @JvmField var d: Any?, @JvmField var e: Array<Any?>) :
    R.RememberObserver {
    private var entry: R.DisposableEffectResult? = null

    @Suppress("UNCHECKED_CAST")
    private val valueProvider: () -> Any? = { (saver.b as (Any?, Any?) -> Any?)(this, requireNotNull(d) { "Value should be initialized" }) }

    fun a(saver: P3.j, registry: j?, key: String, value: Any?, inputs: Array<Any?>) {
        val outdated = this.registry !== registry || this.key != key
        this.registry = registry
        this.key = key
        this.saver = saver
        d = value
        e = inputs
        if (entry != null && outdated) {
            entry?.dispose()
            entry = null
            register()
        }
    }

    private fun register() {
        val registry = registry ?: return
        val value = valueProvider()
        require(value == null || registry.a(value)) { app.webview.NetworkUtils.unsavableMessage(value) }
        entry = registry.c(key, valueProvider)
    }

    // The stand-in composer also reports a holder stored by changed(holder) as remembered: register once.
    override fun onRemembered() {
        if (entry == null) register()
    }

    override fun onForgotten() {
        entry?.dispose()
        entry = null
    }
}
