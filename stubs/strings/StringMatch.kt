package strings

// Stand-in for Kotlin's CharSequence.contains under an invented name.
object StringMatch {
    @JvmStatic fun matches(text: String, other: String, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}
