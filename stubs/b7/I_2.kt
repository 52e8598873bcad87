// Stand-in for kotlinx.coroutines' CoroutineScope (shrunk name b7.I_2): the served interface.
package b7

typealias I_2 = kotlinx.coroutines.CoroutineScope
