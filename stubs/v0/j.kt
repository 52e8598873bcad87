// Stand-in for Compose's PointerEventPass (shrunk v0.j). One handler reads each node's events, so the pass only names
// the reader's intent.
package v0

enum class j { Initial, Main, Final }
