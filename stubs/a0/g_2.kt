// Stand-in for Compose's SaveableStateHolder (shrunk a0.g_2, SaveableStateHolderImpl): the saved state of content by
// key; `c` is the parent registry. The saver `d` saves the held states and restores a holder from them.
package a0

class g_2(val saved: Map<Any, Map<String, List<Any?>>> = LinkedHashMap()) {
    @JvmField var c: j? = null

    companion object {
        /**
         * This saver saves only the map in saved, while Compose's holder also gathers the states
         * of content still on screen.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val d = P3.j(
            { _: Any?, holder: Any? -> (holder as g_2).saved.ifEmpty { null } },
            { state: Any? -> g_2(LinkedHashMap(state as Map<Any, Map<String, List<Any?>>>)) },
        )
    }
}
