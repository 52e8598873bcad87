// Stand-in for two library classes the shrinker merged as P3.j: Play's ReviewManager (b = the review service)
// and Compose's Saver (b = save, c = restore).
package P3

class j(@JvmField val b: Any?, @JvmField val c: Any? = null)
