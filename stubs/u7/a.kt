// Stand-in for Kotlin's Function0 under a shrunk name (u7.a): a dialog's button action.
package u7

typealias a = () -> Any?
