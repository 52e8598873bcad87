package pools

// Stand-in for kotlinx-serialization's pool size limit (invented name): 2M chars, its default.
object PoolLimits {
    const val MAX_CHARS = 2 * 1024 * 1024
}
