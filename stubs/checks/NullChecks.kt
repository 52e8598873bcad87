package checks

// Stand-in for Preconditions.checkNotNull (invented name): throws on null, else returns the value.
object NullChecks {
    @JvmStatic fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
