// Stand-in for a shrunk key class (keys.StateKey): a key of a keyed state map, compared by identity.
package keys

open class StateKey
