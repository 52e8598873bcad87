// Stand-in for ktor's ContentType (shrunk name q6.e_2): the served class.
package q6

typealias e_2 = io.ktor.http.ContentType
