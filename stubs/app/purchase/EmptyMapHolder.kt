// Stand-in for kotlin-stdlib's EmptyMap under a shrunk name: INSTANCE is the shared empty map.
package app.purchase

class EmptyMapHolder private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Map<Any?, Any?> = emptyMap()
    }
}
