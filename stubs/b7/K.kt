// Stand-in for kotlinx.coroutines' CoroutineStart (shrunk name b7.K): the served enum.
package b7

typealias K = kotlinx.coroutines.CoroutineStart
