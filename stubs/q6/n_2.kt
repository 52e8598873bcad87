// Stand-in for ktor's HeadersBuilder (shrunk name q6.n_2): the served class.
package q6

typealias n_2 = io.ktor.http.HeadersBuilder
