// Stand-in for ktor's HttpClient under its shrunk name b6.e_2: the served ktor-client-core class itself.
package b6

typealias e_2 = io.ktor.client.HttpClient
