// Stand-in for Guava's Joiner (invented name join.Joiner): its separator and part-to-text rule.
package join

class Joiner(val separator: String) {
    companion object {
        /** A CharSequence as is, anything else by toString; null throws NullPointerException. */
        fun toText(part: Any?): CharSequence = part!! as? CharSequence ?: part.toString()
    }
}
