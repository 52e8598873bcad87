// Stand-in for a pooled key pair (invented name pooling.PoolEntry).
package pooling

class PoolEntry(var first: Any? = null, var second: Any? = null)
