// Stand-in for Compose UI's semantics: a configuration maps keys to values; Modifier.semantics gives the recorded node
// its content description.
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

class SemanticsPropertyKey<T>(val name: String) {
    override fun toString() = "SemanticsPropertyKey: $name"
}

class SemanticsConfiguration : SemanticsPropertyReceiver {
    private val props = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()

    override fun <T> set(key: SemanticsPropertyKey<T>, value: T) {
        props[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrElseNullable(key: SemanticsPropertyKey<T>, defaultValue: () -> T?): T? =
        if (key in props) props[key] as T? else defaultValue()
}

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: SemanticsPropertyKey<T>, value: T)
}

object SemanticsProperties {
    val ContentDescription = SemanticsPropertyKey<List<String>>("ContentDescription")
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) {
        set(SemanticsProperties.ContentDescription, listOf(value))
    }

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val config = SemanticsConfiguration().apply(properties)
    // mergeDescendants is kept but never applied, while Compose merges child semantics into this
    // node.
    return j(object : d0.Element("semantics", mergeDescendants) {
        override fun applyTo(node: R.UiNode) {
            config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.let { node.description = it.joinToString() }
        }
    })
}
